/*
 * Shows saved addresses as fixed-size cards in a RecyclerView and, in mode 1, lets the user tick
 * one of them. The constructor ticks the first entry and records it as selectedAddress. Card taps
 * then move the tick, and the adapter redraws every row so the icons stay in step. Edit and delete
 * taps go to the AddressListener, and a delete tap also remembers the row index so that a later
 * removeDeletedAddress call drops that entry. The adapter keeps the list it was given, so ticking
 * and removal change that list in place.
 */
package com.welribex.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.AddressItemBinding;
import com.welribex.home.listener.AddressListener;
import com.welribex.home.model.addresses.AddressesItem;

import java.util.List;

public final class AddressAdapter extends RecyclerView.Adapter {

    /**
     * Public so callers can read the current choice; it is null when the list was empty at
     * construction, and it may point to an entry whose tick a second tap has cleared.
     */
    public AddressesItem selectedAddress;
    private Context context;
    private List<AddressesItem> addresses;
    private AddressListener listener;
    /**
     * mode 1 turns on ticking; deletePosition holds the row of the last delete tap and starts at
     * 0.
     */
    private int mode, deletePosition;

    public AddressAdapter(Context context, List<AddressesItem> addresses, AddressListener listener, int mode) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
        this.mode = mode;
        // Preselects the first address, so a choice exists before any tap.
        if (this.addresses != null && !this.addresses.isEmpty()) {
            this.addresses.get(0).setTicked(true);
            selectedAddress = this.addresses.get(0);
        }
    }

    @NonNull
    private AddressViewHolder createHolder(@NonNull ViewGroup parent) {
        final AddressItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.address_layout, parent, false);
        return new AddressViewHolder(binding);
    }

    private void bindHolder(@NonNull final AddressViewHolder holder, final int position) {

        int width = ((BaseActivity) context).scaleDp(300);
        int height = ((BaseActivity) context).scaleDp(180);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);

        if (position == 0) {
            params.setMargins(70, 10, 20, 10);
        } else if (position == addresses.size() - 1) {
            params.setMargins(10, 10, 90, 10);
        } else {
            params.setMargins(10, 10, 20, 10);
        }

        if (addresses.size() == 1)
            params.setMargins(90, 10, 90, 10);

        holder.binding.cardView.setLayoutParams(params);

        String name = addresses.get(position).getFirstName() + " " + addresses.get(position).getLastName();
        holder.binding.tvName.setText(name);

        String flat = addresses.get(position).getFlatNumber();
        String building = addresses.get(position).getStreet();
        String landMark = addresses.get(position).getLandmark();
        String city = addresses.get(position).getCity();
        String state = addresses.get(position).getState();
        String pinCode = addresses.get(position).getPinCode();

        String phoneNumber = addresses.get(position).getPhoneNumber();

        if (mode == 1) {
            holder.binding.ivSelect.setVisibility(View.VISIBLE);
            if (addresses.get(position).isTicked())
                holder.binding.ivSelect.setImageResource(R.drawable.ic_select);
            else
                holder.binding.ivSelect.setImageResource(R.drawable.ic_deselect);
        } else {
            holder.binding.ivSelect.setVisibility(View.GONE);
        }

        String address = TextUtils.isEmpty(landMark) ? flat + "\n" + building + "\n" + city + ", " + state + " - " + pinCode :
                flat + ",\n" + building + ",\n" + landMark + ",\n" + city + ", " + state + " - " + pinCode;

        holder.binding.tvAddress.setText(address);
        holder.binding.tvPhoneNo.setText(phoneNumber);

    }

    private AddressesItem getSelectedAddress() {
        return selectedAddress;
    }

    /**
     * Removes the entry whose delete button was pressed last (deletePosition, 0 if none), not the
     * ticked one; selectedAddress is left as it was.
     */
    public final void removeDeletedAddress() {
        this.addresses.remove(deletePosition);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;

        // Cards get a fixed 300 by 180 size scaled through the activity's scaleDp, so context must
        // be a BaseActivity or the cast throws.
        int width = ((BaseActivity) context).scaleDp(300);
        int height = ((BaseActivity) context).scaleDp(180);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);

        // Outer cards get extra end space. With three addresses, row 0 gets left 70, row 2 gets
        // right 90 and row 1 gets the plain 10/20. These margins are raw pixels, unlike the scaled
        // card size.
        if (position == 0) {
            params.setMargins(70, 10, 20, 10);
        } else if (position == addresses.size() - 1) {
            params.setMargins(10, 10, 90, 10);
        } else {
            params.setMargins(10, 10, 20, 10);
        }

        // A single card overrides the position rules with equal 90 margins on both sides.
        if (addresses.size() == 1)
            params.setMargins(90, 10, 90, 10);

        addressViewHolder.binding.cardView.setLayoutParams(params);

        String name = addresses.get(position).getFirstName() + " " + addresses.get(position).getLastName();
        addressViewHolder.binding.tvName.setText(name);

        String flat = addresses.get(position).getFlatNumber();
        String building = addresses.get(position).getStreet();
        String landMark = addresses.get(position).getLandmark();
        String city = addresses.get(position).getCity();
        String state = addresses.get(position).getState();
        String pinCode = addresses.get(position).getPinCode();

        String phoneNumber = addresses.get(position).getPhoneNumber();

        // Outside selection mode the tick icon is removed from the layout entirely rather than
        // just hidden.
        if (mode == 1) {
            addressViewHolder.binding.ivSelect.setVisibility(View.VISIBLE);
            if (addresses.get(position).isTicked())
                addressViewHolder.binding.ivSelect.setImageResource(R.drawable.ic_select);
            else
                addressViewHolder.binding.ivSelect.setImageResource(R.drawable.ic_deselect);
        } else {
            addressViewHolder.binding.ivSelect.setVisibility(View.GONE);
        }

        // Without a landmark the lines carry no trailing commas: flat A1, street Main, city X,
        // state Y and pin 1 give A1, Main and "X, Y - 1" on three lines. With a landmark, each of
        // the first three lines ends in a comma.
        String address = TextUtils.isEmpty(landMark) ? flat + "\n" + building + "\n" + city + ", " + state + " - " + pinCode :
                flat + ",\n" + building + ",\n" + landMark + ",\n" + city + ", " + state + " - " + pinCode;

        addressViewHolder.binding.tvAddress.setText(address);
        addressViewHolder.binding.tvPhoneNo.setText(phoneNumber);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AddressItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.address_layout, parent, false);
        return new AddressViewHolder(binding);
    }

    final class AddressViewHolder extends RecyclerView.ViewHolder {

        AddressItemBinding binding;

        AddressViewHolder(AddressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.tvEdit.setOnClickListener(AddressViewHolder.this::onEditClick);
            // Ticking an address is only possible in selection mode.
            binding.cardView.setOnClickListener(mode == 1 ? AddressViewHolder.this::onTick : null);
            binding.tvDelete.setOnClickListener(AddressViewHolder.this::onDeleteClick);
        }

        private void onDeleteClick(View view) {
            // Stored for removeDeletedAddress, which removes the entry at this index.
            deletePosition = getAdapterPosition();
            // The listener receives the entry itself; the list stays untouched until
            // removeDeletedAddress is called.
            listener.onAddressDelete(addresses.get(deletePosition));
        }

        private void onTick(View view) {

            // getAdapterPosition gives the row's current index in the adapter, which is used to
            // look up the tapped entry.
            selectedAddress = addresses.get(getAdapterPosition());

            // Clears every other tick by reference, so at most the tapped entry can remain ticked.
            for (AddressesItem address : addresses)
                if (address != selectedAddress)
                    address.setTicked(false);

            // Then toggles the tapped entry: tapping the ticked card unticks it, which leaves no
            // ticked entry while selectedAddress still refers to it.
            if (selectedAddress.isTicked())
                selectedAddress.setTicked(false);
            else
                selectedAddress.setTicked(true);

            // A full refresh redraws every card's icon, because the previous tick could have been
            // on any row.
            notifyDataSetChanged();

        }

        private void onEditClick(View view) {
            // Edit taps reach the listener's onClick with the tapped entry.
            listener.onClick(addresses.get(getAdapterPosition()));
        }
    }
}
