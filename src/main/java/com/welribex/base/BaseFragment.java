package com.welribex.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for fragments whose layout is inflated through data binding.
 *
 * @param <T>  Type of the layout binding
 */

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

	public T binding;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		binding = DataBindingUtil.inflate(inflater, getContentLayout(), container, false);
		return binding.getRoot();
	}

	protected abstract int getContentLayout();

	/** Called once the view has been created. */
	protected abstract void onBinding();

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// onBinding runs only after onCreateView has assigned binding, so subclasses can use it
		// there.
		onBinding();
	}

}
