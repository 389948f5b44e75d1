package com.draleno.corelib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draleno.corelib.util.ToastUtils2;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the layout from {@link #getLayoutRes()} (which defaults
 * to {@link #attachLayoutRes()}), binds it with ButterKnife and, once the view exists, calls
 * {@link #initView()} and then {@link #initData()}.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host context, set when the fragment is attached.
     */
    public Context context;
    /**
     * Same value as context; both are set in onAttach and stay null before it.
     */
    protected Context mContext;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A subclass must override getLayoutRes or attachLayoutRes; the default id is 0.
        // attachToRoot is false because the fragment's own view is returned and added by the
        // fragment manager.
        rootView = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, and both run only after ButterKnife has bound rootView.
        initView();
        initData();
    }

    protected int getLayoutRes() {
        return attachLayoutRes();
    }

    protected int attachLayoutRes() {
        return 0;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * Valid only after onCreateView has set rootView. The cast is unchecked, so a wrong T fails
     * where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) rootView.findViewById(id);
    }

    public void showToast(String msg) {
        ToastUtils2.showToast(getContext(), msg);
    }
}
