/*
 * Shows a profile screen with four tab rows (account, orders, addresses, contact us) and swaps the
 * matching child fragment into the profileFl container. onBinding loads two fonts, wires the row
 * click listeners and opens the first tab. onClick compares the tapped row with the fragment
 * currently in profileFl before switching. Each switch goes through showFragment for the child
 * transaction, sets the visibility of the host toolbar's edit button, and restyles the four labels
 * and indicator icons itself. The typeface fields are set only in onBinding and read by every
 * styling step, so a tab shown before onBinding would apply null typefaces.
 */
package com.welribex.home.account;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import com.welribex.R;
import com.welribex.base.BaseFragment;
import com.welribex.databinding.ProfileFragBinding;
import com.welribex.home.activity.HomeActivity;

/**
 * <h1>ProfileFragment</h1>
 * <p>this is the Fragment to show the Profile Fragment in HomePage</p>
 */
public final class ProfileFragment extends BaseFragment<ProfileFragBinding> implements View.OnClickListener {
    /**
     * The account, address and order fields each get a fresh instance every time their tab is
     * shown, so they only point at the most recent one and hold no state across visits.
     */
    Fragment accountFragment;
    Fragment addressFragment;
    Fragment orderFragment;
    /**
     * contactFragment is created on first use and then kept, so later visits to Contact Us pass
     * the same instance to replace again.
     */
    Fragment contactFragment;
    /**
     * Medium is used for unselected labels and bold for the selected one; both stay null until
     * onBinding runs with a non-null context.
     */
    Typeface mediumTypeface;
    Typeface boldTypeface;


    /**
     * {@link BaseFragment#getContentLayout()}
     */
    @Override
    public final int getContentLayout() {
        // Resource id of this fragment's layout; its rows, labels, icons and the profileFl
        // container are reached through binding.
        return R.layout.profile_frag_layout;
    }

    /**
     * {@link BaseFragment#onBinding()}
     */
    @Override
    public final void onBinding() {

        // With no context nothing is wired at all: no fonts, no click listeners and no initial
        // tab, so the rows stay inert.
        if (getContext() != null) {
            // Fonts are loaded before any tab method runs below, because those methods apply them
            // to the labels.
            boldTypeface = ResourcesCompat.getFont(getContext(), R.font.avenir_heavy);
            mediumTypeface = ResourcesCompat.getFont(getContext(), R.font.avenir_medium);

            binding.llAccount.setOnClickListener(this);
            binding.llAddress.setOnClickListener(this);
            binding.llOrder.setOnClickListener(this);
            binding.llContactUs.setOnClickListener(this);

            // Example: arguments holding order_list=true open Orders, and the key is then removed,
            // so a later onBinding call on this fragment finds no flag and opens Account instead
            // of forcing Orders again.
            if (getArguments() != null && getArguments().getBoolean("order_list")) {
                getArguments().remove("order_list");
                showOrderTab();
            } else {
                showAccountTab();
            }
        }

    }


    /**
     * {@link View.OnClickListener#onClick(View)}
     */
    @Override
    public void onClick(View v) {
        // Taps are ignored while the fragment is not attached to an activity.
        if (getActivity() != null) {
            // Whatever currently fills profileFl decides whether a tap does anything. Example:
            // with AccountFragment shown, tapping llOrder fails the OrderListFragment test and
            // calls showOrderTab; a second tap on llOrder finds OrderListFragment and leaves the
            // fragment and styling untouched.
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.profileFl);
            switch (v.getId()) {
                case R.id.llAccount:
                    if (!(fragment instanceof AccountFragment)) {
                        showAccountTab();
                    }
                    break;
                case R.id.llOrder:
                    if (!(fragment instanceof OrderListFragment)) {
                        showOrderTab();
                    }
                    break;
                // This branch repeats the steps of showAddressTab inline, including a new
                // AddressListFragment on each switch, so a styling change must be made in both
                // places.
                case R.id.llAddress:
                    if (!(fragment instanceof AddressListFragment)) {
                        if (getActivity() != null) {
                            ((HomeActivity) getActivity()).binding.homeToolbar.tvToolbarEdit.setVisibility(View.GONE);
                            addressFragment = new AddressListFragment();
                            showFragment(addressFragment);
                            binding.tvAccountText.setTextColor(getResources().getColor(R.color.unselected_text));
                            binding.tvAccountText.setTextSize((float) 12.0);
                            binding.tvAccountText.setTypeface(mediumTypeface);
                            binding.tvOrderText.setTextColor(getResources().getColor(R.color.unselected_text));
                            binding.tvOrderText.setTextSize((float) 12.0);
                            binding.tvOrderText.setTypeface(mediumTypeface);
                            binding.tvAddressText.setTextColor(getResources().getColor(R.color.splash_startcolor));
                            binding.tvAddressText.setTextSize((float) 13.0);
                            binding.tvAddressText.setTypeface(boldTypeface);
                            binding.tvContactUs.setTextColor(getResources().getColor(R.color.unselected_text));
                            binding.tvContactUs.setTextSize((float) 12.0);
                            binding.tvContactUs.setTypeface(mediumTypeface);
                            binding.ivAccount.setVisibility(View.GONE);
                            binding.ivAddress.setVisibility(View.VISIBLE);
                            binding.ivOrder.setVisibility(View.GONE);
                            binding.ivContactUs.setVisibility(View.GONE);
                        }
                    }
                    break;
                // This branch repeats showContactTab inline and reuses the cached contactFragment
                // when one exists; keep both in step when changing either.
                case R.id.llContactUs:
                    if (!(fragment instanceof ContactUsFragment)) {
                        if (getActivity() != null) {
                            ((HomeActivity) getActivity()).binding.homeToolbar.tvToolbarEdit.setVisibility(View.GONE);
                            if (contactFragment == null) {
                                contactFragment = new ContactUsFragment();
                            }
                            showFragment(contactFragment);
                            binding.tvAccountText.setTextColor(getResources().getColor(R.color.unselected_text));
                            binding.tvAccountText.setTextSize((float) 12.0);
                            binding.tvAccountText.setTypeface(mediumTypeface);
                            binding.tvOrderText.setTextColor(getResources().getColor(R.color.unselected_text));
                            binding.tvOrderText.setTextSize((float) 12.0);
                            binding.tvOrderText.setTypeface(mediumTypeface);
                            binding.tvAddressText.setTextColor(getResources().getColor(R.color.unselected_text));
                            binding.tvAddressText.setTextSize((float) 12.0);
                            binding.tvAddressText.setTypeface(mediumTypeface);
                            binding.tvContactUs.setTextColor(getResources().getColor(R.color.splash_startcolor));
                            binding.tvContactUs.setTextSize((float) 13.0);
                            binding.tvContactUs.setTypeface(boldTypeface);
                            binding.ivAccount.setVisibility(View.GONE);
                            binding.ivOrder.setVisibility(View.GONE);
                            binding.ivAddress.setVisibility(View.GONE);
                            binding.ivContactUs.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * To replace the {@code Fragment} to render on activity
     *
     * @param frag {@code Fragment} to replace
     */
    private void showFragment(Fragment frag) {
        // When detached, the swap is skipped.
        if (getActivity() != null) {
            // The child manager nests the tab fragments inside this fragment, so their lifecycle
            // follows this fragment rather than the host activity.
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes whatever sits in profileFl first, so one tab fragment is attached
            // there at a time; the tag is the simple class name, for example OrderListFragment.
            fragmentTransaction.replace(R.id.profileFl, frag, frag.getClass().getSimpleName());
            // commitAllowingStateLoss does not throw if the host has already saved its state, but
            // such a change can be lost when that state is restored; the transaction runs
            // asynchronously, after the caller returns.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Account is the only tab that shows the toolbar's tvToolbarEdit; every other tab hides it.
     * All tab methods cast the host to HomeActivity, so this fragment must live in that activity.
     * Each one restyles all four labels: the selected one gets splash_startcolor, 13sp and bold,
     * the others get unselected_text, 12sp and medium. Exactly one indicator icon is left visible.
     */
    private void showAccountTab() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).binding.homeToolbar.tvToolbarEdit.setVisibility(View.VISIBLE);
            // A new AccountFragment is built on every call, so nothing from the previous instance
            // carries over.
            accountFragment = new AccountFragment();
            showFragment(accountFragment);
            binding.tvAccountText.setTextColor(getResources().getColor(R.color.splash_startcolor));
            binding.tvAccountText.setTypeface(boldTypeface);
            binding.tvAccountText.setTextSize((float) 13.0);
            binding.tvOrderText.setTextColor(getResources().getColor(R.color.unselected_text));
            binding.tvOrderText.setTextSize((float) 12.0);
            binding.tvOrderText.setTypeface(mediumTypeface);
            binding.tvAddressText.setTextColor(getResources().getColor(R.color.unselected_text));
            binding.tvAddressText.setTextSize((float) 12.0);
            binding.tvAddressText.setTypeface(mediumTypeface);
            binding.tvContactUs.setTextColor(getResources().getColor(R.color.unselected_text));
            binding.tvContactUs.setTextSize((float) 12.0);
            binding.tvContactUs.setTypeface(mediumTypeface);
            binding.ivAccount.setVisibility(View.VISIBLE);
            binding.ivAddress.setVisibility(View.GONE);
            binding.ivOrder.setVisibility(View.GONE);
            binding.ivContactUs.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the account, address and order tabs, this keeps one ContactUsFragment in
     * contactFragment and hands it to replace again on later calls.
     */
    private void showContactTab() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).binding.homeToolbar.tvToolbarEdit.setVisibility(View.GONE);
            if (contactFragment == null) {
                contactFragment = new ContactUsFragment();
            }
            showFragment(contactFragment);
            binding.tvAccountText.setTextColor(getResources().getColor(R.color.unselected_text));
            binding.tvAccountText.setTypeface(mediumTypeface);
            binding.tvAccountText.setTextSize((float) 12.0);
            binding.tvOrderText.setTextColor(getResources().getColor(R.color.unselected_text));
            binding.tvOrderText.setTextSize((float) 12.0);
            binding.tvOrderText.setTypeface(mediumTypeface);
            binding.tvAddressText.setTextColor(getResources().getColor(R.color.unselected_text));
            binding.tvAddressText.setTextSize((float) 12.0);
            binding.tvAddressText.setTypeface(mediumTypeface);
            binding.tvContactUs.setTextColor(getResources().getColor(R.color.splash_startcolor));
            binding.tvContactUs.setTextSize((float) 13.0);
            binding.tvContactUs.setTypeface(boldTypeface);
            binding.ivAccount.setVisibility(View.GONE);
            binding.ivOrder.setVisibility(View.GONE);
            binding.ivAddress.setVisibility(View.GONE);
            binding.ivContactUs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new AddressListFragment on every call; its styling matches the address branch of
     * onClick.
     */
    private void showAddressTab() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).binding.homeToolbar.tvToolbarEdit.setVisibility(View.GONE);
            addressFragment = new AddressListFragment();
            showFragment(addressFragment);
            binding.tvAccountText.setTextColor(getResources().getColor(R.color.unselected_text));
            binding.tvAccountText.setTextSize((float) 12.0);
            binding.tvAccountText.setTypeface(mediumTypeface);
            binding.tvOrderText.setTextColor(getResources().getColor(R.color.unselected_text));
            binding.tvOrderText.setTextSize((float) 12.0);
            binding.tvOrderText.setTypeface(mediumTypeface);
            binding.tvAddressText.setTextColor(getResources().getColor(R.color.splash_startcolor));
            binding.tvAddressText.setTextSize((float) 13.0);
            binding.tvAddressText.setTypeface(boldTypeface);
            binding.tvContactUs.setTextColor(getResources().getColor(R.color.unselected_text));
            binding.tvContactUs.setTextSize((float) 12.0);
            binding.tvContactUs.setTypeface(mediumTypeface);
            binding.ivAccount.setVisibility(View.GONE);
            binding.ivOrder.setVisibility(View.GONE);
            binding.ivAddress.setVisibility(View.VISIBLE);
            binding.ivContactUs.setVisibility(View.GONE);
        }
    }

    /**
     * Public, so code outside this class can switch to Orders; it writes to binding and applies
     * the typefaces set in onBinding, and it does nothing while detached.
     */
    public final void showOrderTab() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).binding.homeToolbar.tvToolbarEdit.setVisibility(View.GONE);
            orderFragment = new OrderListFragment();
            showFragment(orderFragment);

            binding.tvAccountText.setTextColor(getResources().getColor(R.color.unselected_text));
            binding.tvAccountText.setTypeface(mediumTypeface);
            binding.tvAccountText.setTextSize((float) 12.0);
            binding.tvOrderText.setTextColor(getResources().getColor(R.color.splash_startcolor));
            binding.tvOrderText.setTextSize((float) 13.0);
            binding.tvOrderText.setTypeface(boldTypeface);
            binding.tvAddressText.setTextColor(getResources().getColor(R.color.unselected_text));
            binding.tvAddressText.setTextSize((float) 12.0);
            binding.tvAddressText.setTypeface(mediumTypeface);
            binding.tvContactUs.setTextColor(getResources().getColor(R.color.unselected_text));
            binding.tvContactUs.setTextSize((float) 12.0);
            binding.tvContactUs.setTypeface(mediumTypeface);
            binding.ivAccount.setVisibility(View.GONE);
            binding.ivAddress.setVisibility(View.GONE);
            binding.ivOrder.setVisibility(View.VISIBLE);
            binding.ivContactUs.setVisibility(View.GONE);
        }
    }
}
