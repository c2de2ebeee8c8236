/*
 * Runs the signed-in home screen. On setup it deletes incomplete albums and their files on an io
 * thread, registers a back-stack listener and adds the albums tab. After that, clicks, the back
 * key and a "from_cod" intent switch between the two fragments held in fields. Every switch goes
 * through showFragment, which adds rather than replaces, so the profile tab stacks one entry that
 * back presses and the albums tab pop again. After each back-stack change, handleBackStackChange
 * checks the fragment now in R.id.frameLayout, and the cleanup subscription stays in a field so
 * onStop can dispose it.
 */
package com.welribex.home.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityMainBinding;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.UserAlbum;
import com.welribex.gallery.GalleryActivity;
import com.welribex.home.account.HomeFragment;
import com.welribex.home.account.ProfileFragment;
import com.welribex.utils.SessionManager;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Hosts the albums and profile tabs in R.id.frameLayout and styles the bottom bar to match the
 * visible tab. Each tab switch adds a fragment to the back stack under its simple class name. The
 * gallery opens only once both storage permissions are held; request code 101 links onClick,
 * onPermissionsDenied and onPermissionsGranted.
 */
public class HomeActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Created once in initViews and reused; showFragment adds this same instance whenever the
     * container is found empty after a pop.
     */
    Fragment albumsFragment;
    /**
     * One instance serves every profile switch; onNewIntent and showOrderListTab set its arguments
     * before it is added.
     */
    Fragment profileFragment;
    /**
     * Both entries must be held before the gallery opens; the same array goes to hasPermissions
     * and to every permission request below.
     */
    String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Holds the latest album cleanup subscription; onStop disposes it, which can cut short a
     * cleanup still running on the io thread.
     */
    Disposable albumsSubscription;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_main;
    }

    /**
     * Order matters here: the fragments must exist before showAlbumsTab hands albumsFragment to
     * showFragment, and the listener must be registered before that first add.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public final void initViews() {

        // Every view setup wipes the draft albums and their files before the tabs are shown.
        MyDatabase db = MyDatabase.getInstance(this);

        // Removes the stored albums on a background thread
        albumsSubscription = Observable.fromCallable(() -> deleteAllAlbums(db))
                .subscribeOn(Schedulers.io())
                .subscribe();

        // Also called from onResume, so the cache is cleared on setup and again on each return to
        // the foreground.
        clearGooglePhotosCache();

        //To listen to back stack changes when a fragment is popped
        getSupportFragmentManager().addOnBackStackChangedListener(this::handleBackStackChange);

        albumsFragment = new HomeFragment();
        profileFragment = new ProfileFragment();

        // The back-stack listener is already in place, so once this first transaction runs it also
        // reaches handleBackStackChange, which calls loadAlbums on the new HomeFragment.
        showAlbumsTab();
        // All three views go to onClick, which tells them apart by view id.
        binding.llAlbumView.setOnClickListener(this);
        binding.llProfileView.setOnClickListener(this);
        binding.btnSelectImage.setOnClickListener(this);

        SessionManager sessionManager = new SessionManager(this);

        // TextUtils.isEmpty is also true for null, so endSession runs whenever no email is
        // stored.
        if (TextUtils.isEmpty(sessionManager.getValue("logged_in_user_email"))) {
            endSession();
        }
    }

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    /**
     * Runs inside Observable.fromCallable on an io thread, off the main thread; the returned true
     * only gives the callable a value. For each incomplete album it removes every photo file and
     * row, then the album folder, then the album row. File.delete returns false instead of
     * throwing when a file is missing, so rows are still removed when their files are already
     * gone.
     */
    private Boolean deleteAllAlbums(MyDatabase db) {
        List<UserAlbum> albums = db.getUserAlbumDao().getIncompleteAlbums();
        if (albums.size() > 0) {
            for (UserAlbum album : albums) {
                List<AlbumPhoto> photos = db.getImageDao().getPhotosByAlbumId(album.albumId);
                if (photos.size() > 0) {
                    for (AlbumPhoto photo : photos) {
                        // The file is deleted before its row because storagePath is only known
                        // from that row.
                        new File(photo.storagePath).delete();
                        db.getImageDao().delete(photo);
                    }
                }

                // The folder is resolved under the app's private files directory, e.g. albumId 7
                // gives <filesDir>/Albums/7.
                new File(getApplicationContext().getFilesDir(), "Albums/" + album.albumId).delete();

                db.getUserAlbumDao().delete(album);
            }
        }
        return true;
    }

    /**
     * When the albums fragment is on top, back closes the activity instead of popping. Otherwise
     * the bar is restyled for albums and one entry is popped synchronously, so the container check
     * below already sees the result.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof HomeFragment) {
            finish();
        } else {

            binding.ivAlbum.setColorFilter(getResources().getColor(R.color.splash_startcolor));
            binding.tvAlbumText.setTextColor(getResources().getColor(R.color.splash_startcolor));
            binding.ivProfile.setColorFilter(getResources().getColor(R.color.light_text_color));
            binding.tvProfileText.setTextColor(getResources().getColor(R.color.light_text_color));
            binding.viewAlbum.setBackgroundColor(getResources().getColor(R.color.splash_startcolor));
            binding.viewProfile.setBackgroundColor(getResources().getColor(R.color.white));
            binding.homeToolbar.tvToolbarTitle.setText(getString(R.string.your_albums));
            binding.homeToolbar.tvToolbarEdit.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStackImmediate();

            // If the popped entry was the only one, the container is empty and the albums tab is
            // added again rather than leaving a blank screen.
            if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null) {
                showAlbumsTab();
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Read before the switch so each tab case can return early when its tab is already
        // showing, which keeps the back stack from growing on repeated taps.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);

        switch (view.getId()) {
            case R.id.llAlbumView:
                if (currentFragment instanceof HomeFragment)
                    return;

                binding.ivAlbum.setColorFilter(getResources().getColor(R.color.splash_startcolor));
                binding.tvAlbumText.setTextColor(getResources().getColor(R.color.splash_startcolor));
                binding.ivProfile.setColorFilter(getResources().getColor(R.color.light_text_color));
                binding.tvProfileText.setTextColor(getResources().getColor(R.color.light_text_color));
                binding.viewAlbum.setBackgroundColor(getResources().getColor(R.color.splash_startcolor));
                binding.viewProfile.setBackgroundColor(getResources().getColor(R.color.white));
                binding.homeToolbar.tvToolbarTitle.setText(getString(R.string.your_albums));
                binding.homeToolbar.tvToolbarEdit.setVisibility(View.GONE);
                // From the profile tab this pops the profile entry; the HomeFragment added beneath
                // it comes back on top and handleBackStackChange reloads it.
                getSupportFragmentManager().popBackStackImmediate();

                if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null) {
                    showAlbumsTab();
                }

                break;
            case R.id.llProfileView:
                if (currentFragment instanceof ProfileFragment)
                    return;

                currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
                // The banner is stopped before profile covers the albums fragment;
                // handleBackStackChange restarts it once that fragment is back on top.
                if (currentFragment instanceof HomeFragment) {
                    ((HomeFragment) currentFragment).stopBannerScroll();
                }
                binding.ivAlbum.setColorFilter(getResources().getColor(R.color.light_text_color));
                binding.tvAlbumText.setTextColor(getResources().getColor(R.color.light_text_color));
                binding.ivProfile.setColorFilter(getResources().getColor(R.color.splash_startcolor));
                binding.tvProfileText.setTextColor(getResources().getColor(R.color.splash_startcolor));
                showFragment(profileFragment);
                binding.viewProfile.setBackgroundColor(getResources().getColor(R.color.splash_startcolor));
                binding.viewAlbum.setBackgroundColor(getResources().getColor(R.color.white));
                binding.homeToolbar.tvToolbarTitle.setText(getString(R.string.profile));
                binding.homeToolbar.tvToolbarEdit.setVisibility(View.VISIBLE);
                break;

            case R.id.btnSelectImage:
                // Without both permissions a request with code 101 is made; the answer reaches
                // onRequestPermissionsResult and from there the two callbacks below.
                if (EasyPermissions.hasPermissions(this, storagePermissions)) {
                    Intent intent = new Intent(this, GalleryActivity.class);
                    startActivity(intent);
                    // Only this direct path sets the slide-in transition; the launch from
                    // onPermissionsGranted uses the default one.
                    overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
                } else {
                    EasyPermissions.requestPermissions(this, "Flashback need access to your storage", 101, storagePermissions);
                }
                break;
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanently denied permission can no longer be prompted for, so the user gets a dialog
        // pointing to app settings. Otherwise, for code 101, the same request is made again, so
        // the prompt returns until the user grants or permanently denies.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setRationale("Flashback need access to your storage");
            builder.build().show();
        } else {
            if (requestCode == 101) {
                EasyPermissions.requestPermissions(this, "Flashback need access to your storage",
                        requestCode, storagePermissions);
            }
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions passes only the granted permissions here; the gallery opens only for
        // request code 101.
        if (requestCode == 101) {
            Intent intent = new Intent(this, GalleryActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The extra defaults to false, so an intent without "from_cod" changes nothing. If profile
        // is already showing, its order tab opens in place; otherwise profile is added with
        // "order_list" set to true in its arguments.
        if (intent.getBooleanExtra("from_cod", false)) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            if (fragment != null && fragment instanceof ProfileFragment) {
                ((ProfileFragment) fragment).showOrderTab();
            } else {
                binding.ivAlbum.setColorFilter(getResources().getColor(R.color.light_text_color));
                binding.tvAlbumText.setTextColor(getResources().getColor(R.color.light_text_color));
                binding.ivProfile.setColorFilter(getResources().getColor(R.color.splash_startcolor));
                binding.tvProfileText.setTextColor(getResources().getColor(R.color.splash_startcolor));

                Bundle bundle = new Bundle();
                bundle.putBoolean("order_list", true);
                profileFragment.setArguments(bundle);
                showFragment(profileFragment);
                binding.viewProfile.setBackgroundColor(getResources().getColor(R.color.splash_startcolor));
                binding.viewAlbum.setBackgroundColor(getResources().getColor(R.color.white));
                binding.homeToolbar.tvToolbarTitle.setText(getString(R.string.profile));
                binding.homeToolbar.tvToolbarEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsDenied or onPermissionsGranted on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        clearGooglePhotosCache();
    }

    /**
     * Adds on top of whatever the container holds, so earlier fragments stay beneath, and pushes a
     * back-stack entry named after the class, e.g. "ProfileFragment". commitAllowingStateLoss
     * queues the transaction and does not throw when state is already saved, as can happen when
     * called from onNewIntent.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frameLayout, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returns the same handler that initViews registers directly.
     */
    private FragmentManager.OnBackStackChangedListener backStackChangeListener() {
        return this::handleBackStackChange;
    }

    /**
     * Runs after every back-stack change, including the first add. With the albums fragment on
     * top, the banner restarts only when its autoScroll flag is set and its adapter exists; the
     * albums are then reloaded with false either way.
     */
    private void handleBackStackChange() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (currentFragment instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) currentFragment;
            if (homeFragment.autoScroll) {
                if (homeFragment.bannerAdapter != null) {
                    homeFragment.binding.vpBanner.startAutoScroll();
                }
            }
            homeFragment.loadAlbums(false);
        }
    }

    private void deleteAllAlbumsInBackground() {

        MyDatabase db = MyDatabase.getInstance(this);

        // Same cleanup that initViews starts; the field is replaced, so onStop disposes only this
        // newest subscription.
        albumsSubscription = Observable.fromCallable(() -> deleteAllAlbums(db))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers a stop before any cleanup subscription was made.
        if (albumsSubscription != null) {
            albumsSubscription.dispose();
        }
    }

    /**
     * The same album styling appears inline in onBackPressed and onClick, so a color or title
     * change must be made in all three places.
     */
    private void showAlbumsTab() {
        binding.ivAlbum.setColorFilter(getResources().getColor(R.color.splash_startcolor));
        binding.tvAlbumText.setTextColor(getResources().getColor(R.color.splash_startcolor));
        binding.ivProfile.setColorFilter(getResources().getColor(R.color.light_text_color));
        binding.tvProfileText.setTextColor(getResources().getColor(R.color.light_text_color));
        showFragment(albumsFragment);
        binding.viewAlbum.setBackgroundColor(getResources().getColor(R.color.splash_startcolor));
        binding.viewProfile.setBackgroundColor(getResources().getColor(R.color.white));
        binding.homeToolbar.tvToolbarTitle.setText(getString(R.string.your_albums));
        binding.homeToolbar.tvToolbarEdit.setVisibility(View.GONE);
    }

    /**
     * Matches the profile case of onClick: the banner is stopped first, then the bar is styled for
     * profile and profileFragment is added.
     */
    private void showProfileTab() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).stopBannerScroll();
        }
        binding.ivAlbum.setColorFilter(getResources().getColor(R.color.light_text_color));
        binding.tvAlbumText.setTextColor(getResources().getColor(R.color.light_text_color));
        binding.ivProfile.setColorFilter(getResources().getColor(R.color.splash_startcolor));
        binding.tvProfileText.setTextColor(getResources().getColor(R.color.splash_startcolor));
        showFragment(profileFragment);
        binding.viewProfile.setBackgroundColor(getResources().getColor(R.color.splash_startcolor));
        binding.viewAlbum.setBackgroundColor(getResources().getColor(R.color.white));
        binding.homeToolbar.tvToolbarTitle.setText(getString(R.string.profile));
        binding.homeToolbar.tvToolbarEdit.setVisibility(View.VISIBLE);
    }

    private void showOrderListTab() {
        binding.ivAlbum.setColorFilter(getResources().getColor(R.color.light_text_color));
        binding.tvAlbumText.setTextColor(getResources().getColor(R.color.light_text_color));
        binding.ivProfile.setColorFilter(getResources().getColor(R.color.splash_startcolor));
        binding.tvProfileText.setTextColor(getResources().getColor(R.color.splash_startcolor));

        Bundle bundle = new Bundle();
        bundle.putBoolean("order_list", true);
        // The arguments are set on the shared profile instance, so the "order_list" flag stays in
        // place for any later add of that same instance.
        profileFragment.setArguments(bundle);
        showFragment(profileFragment);
        binding.viewProfile.setBackgroundColor(getResources().getColor(R.color.splash_startcolor));
        binding.viewAlbum.setBackgroundColor(getResources().getColor(R.color.white));
        binding.homeToolbar.tvToolbarTitle.setText(getString(R.string.profile));
        binding.homeToolbar.tvToolbarEdit.setVisibility(View.VISIBLE);
    }
}
