/*
 * Shows a banner carousel above a three-column grid of the user's completed albums. A bundled
 * banner drawable is loaded first and sets the pager's height. Banners are then fetched from the
 * API and cached in the session as JSON under "offline_banner_list", or read back from that cache
 * when there is no network or the request fails. Albums are reloaded from the local database on
 * every resume on an io thread. The field profile is filled on that thread and read by the
 * main-thread count text. onStart and onStop pause the carousel, and onDestroyView cancels the
 * banner call and disposes the album query.
 */
package com.welribex.home.account;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welribex.R;
import com.welribex.base.BaseFragment;
import com.welribex.databinding.AlbumFragBinding;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.User;
import com.welribex.database.UserAlbum;
import com.welribex.home.BannerPagerAdapter;
import com.welribex.home.adapter.AlbumAdapter;
import com.welribex.home.adapter.BannerAdapter;
import com.welribex.home.listener.AlbumCountListener;
import com.welribex.home.model.homebanner.BannerData;
import com.welribex.home.model.homebanner.BannerImage;
import com.welribex.home.model.homebanner.HomeBannerResponse;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.GridSpacingDecoration;
import com.welribex.utils.SessionManager;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;
import java.util.Timer;

/**
 * Home screen: a banner carousel above the user's album grid. As an AlbumCountListener it also receives
 * album counts, so the count text and the empty state stay in step with the album list.
 */
public final class HomeFragment extends BaseFragment<AlbumFragBinding> implements AlbumCountListener {

    /**
     * Stays null until setBanners runs, and every start/stop of auto scroll checks it, so nothing
     * scrolls before banners arrive.
     */
    public BannerPagerAdapter bannerAdapter;
    SessionManager session;
    MyDatabase database;
    User profile;
    private ApiService apiService;
    private Call<HomeBannerResponse> bannerCall;
    private Disposable albumsSubscription;
    private BannerAdapter imageAdapter;

    private Timer scrollTimer;
    private Handler scrollHandler;

    private AlbumCountListener albumListener;
    private LinearLayoutManager layoutManager;
    /**
     * Dot index last highlighted by the recycler list's scroll listener, compared against so dots
     * change only when the visible banner changes.
     */
    private int currentIndicator = 0;
    /**
     * Set false when a single banner arrives and never set back to true in this class.
     */
    public boolean autoScroll = true;

    /**
     * Adapter position in the recycler banner list; scrollToNext advances it by one.
     */
    private int recyclerPosition = 0;
    /**
     * Last selected pager page; onPageSelected uses its old value to find the dot to grey out.
     */
    private int pagerPosition = 0;

    @Override
    public int getContentLayout() {
        return R.layout.album_frag_layout;
    }

    @Override
    public void onBinding() {
        session = new SessionManager(getContext());
        // Handed to each AlbumAdapter so the adapter can report count changes back to
        // onAlbumCountChanged.
        albumListener = this;
        RequestBuilder bannerRequest = Glide.with(this).load(Integer.valueOf(R.drawable.banner));
        bannerRequest.listener(new RequestListener<Drawable>() {
            @Override
            public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Shows the pager at its existing size; returning false lets Glide carry on with
                // its usual failure handling.
                binding.vpBanner.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.ivBanner.setImageDrawable(resource);
                // Posted so it runs after layout, when ivBanner has a measured height to copy; set
                // directly before that, it would read 0.
                binding.ivBanner.post(() -> updateLayout());
                return false;
            }

            // Sizes the banner pager to the height of the loaded placeholder image
            private void updateLayout() {
                // The pager must sit in a ConstraintLayout, or this cast throws.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.vpBanner.getLayoutParams();
                // The pager spans the full width and takes the image's height.
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = binding.ivBanner.getHeight();
                binding.vpBanner.setLayoutParams(layoutParams);
                binding.vpBanner.setVisibility(View.VISIBLE);
            }

            // Same steps as onResourceReady, for a drawable passed in directly.
            private boolean applyImage(Drawable drawable) {
                binding.ivBanner.setImageDrawable(drawable);
                binding.ivBanner.post(() -> updateLayout());
                return false;
            }
        });
        bannerRequest.into(binding.ivBanner);

        // Nested scrolling is turned off so the grid does not scroll on its own.
        binding.recyclerViewAlbum.setNestedScrollingEnabled(false);
        binding.recyclerViewAlbum.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerViewAlbum.addItemDecoration(new GridSpacingDecoration(0));

        // Kept in a field because the banner list's scroll listener asks it for the first visible
        // position.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvBanner.setLayoutManager(layoutManager);

        loadBanners();
    }

    private void loadBanners() {
        // With no activity or no network, banners come straight from the session cache.
        if (getActivity() != null && CommonUtils.isNetworkAvailable(getActivity())) {
            apiService = ApiClient.getRetrofit().create(ApiService.class);
            bannerCall = apiService.getCarouselImages("android");
            bannerCall.enqueue(new Callback<HomeBannerResponse>() {
                @Override
                public void onResponse(Call<HomeBannerResponse> call, Response<HomeBannerResponse> response) {
                    // Every level of the response is checked for null, so a partial body is
                    // ignored and neither cache nor banners change.
                    if (response.isSuccessful() && response.body() != null && response.body().getAPIService() != null &&
                            response.body().getAPIService().getBody() !=null &&
                            response.body().getAPIService().getBody().getData()!=null) {

                        List<BannerImage> imageList = response.body().getAPIService().getBody().getData().getImageList();
                        BannerData bannerData = response.body().getAPIService().getBody().getData();
                        String bannersData = new Gson().toJson(bannerData);
                        // The cache is overwritten even when the new image list is empty, though
                        // banners are then not reset.
                        session.putString("offline_banner_list", bannersData);
                        if (imageList != null && imageList.size() > 0) {
                            setBanners(imageList);
                        }
                    }
                }

                @Override
                public void onFailure(Call<HomeBannerResponse> call, Throwable t) {
                    // A call cancelled in onDestroyView also ends here; skipping it keeps the
                    // fallback from touching destroyed views.
                    if (!call.isCanceled()) {
                        loadOfflineBanners();
                    }
                }
            });
        } else {
            loadOfflineBanners();
        }
    }

    final void loadOfflineBanners() {
        try {

            String savedBanners = session.getString("offline_banner_list");
            // An empty or missing cache entry leaves the banner area as it is.
            if (!TextUtils.isEmpty(savedBanners)) {
                // Any exception here, including a null result from parsing, is swallowed by the
                // catch below and no banners are shown.
                BannerData bannerData = new Gson().fromJson(savedBanners, BannerData.class);
                List<BannerImage> imageList = bannerData.getImageList();
                if (imageList != null && imageList.size() > 0) {
                    setBanners(imageList);
                }
            }
        } catch (Exception ignored) {

        }
    }

    final void setBanners(List<BannerImage> banners) {
        // Callers pass only non-empty lists, which the modulo below needs.
        if (banners.size() == 1)
            autoScroll = false;

        // Start at a multiple of the banner count so the first banner is shown and the pager can move both ways
        pagerPosition = 100 - 100 % banners.size();
        bannerAdapter = new BannerPagerAdapter(getActivity(), banners, autoScroll);
        binding.vpBanner.setAdapter(bannerAdapter);
        binding.vpBanner.setCurrentItem(pagerPosition);
        binding.vpBanner.setInterval(5000);
        binding.vpBanner.setDirection(1);

        if (autoScroll) {
            binding.vpBanner.setCycle(true);
            binding.vpBanner.startAutoScroll();
            binding.vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Page and dot are mapped by modulo; e.g. 5 banners, from page 100 to 101:
                    // current dot 1, previous dot 100 % 5 = 0.
                    int current = position % banners.size();
                    updateIndicator(current, pagerPosition % banners.size());
                    // Updated only after the old value has been used for the previous dot.
                    pagerPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Dots exist only on this path; the single-banner path hides the indicator instead.
            createIndicatorDots(banners.size());
        } else {
            binding.vpBanner.setCycle(false);
            binding.vpBanner.stopAutoScroll();
            // consumeTouch returns true for every event, so a lone banner cannot be swiped.
            binding.vpBanner.setOnTouchListener(HomeFragment::consumeTouch);
            binding.indicator.setVisibility(View.GONE);
        }
        binding.vpBanner.setStopScrollWhenTouch(true);
        binding.vpBanner.setAutoScrollDurationFactor(10);
    }

    private static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * Feeds the horizontal recycler list rather than the pager, with its own dots and snapping.
     */
    private void setupBannerList(List<BannerImage> banners) {
        if (getActivity() != null) {
            // This local shadows the field, so the field's value is left untouched here.
            boolean autoScroll = true;
            // Appends a copy of the first banner to the caller's list, so the list grows by one
            // and an empty list throws here.
            banners.add(banners.get(0));
            if (banners.size() == 1) {
                autoScroll = false;
            }

            imageAdapter = new BannerAdapter(getActivity(), banners, autoScroll);
            binding.rvBanner.setAdapter(imageAdapter);
            if (autoScroll) {
                // The dot count includes the appended copy.
                createIndicatorDots(banners.size());

                binding.rvBanner.setOnTouchListener(this::onBannerListTouch);

                // Start near the middle of a very long virtual list, aligned to the first banner
                recyclerPosition = 1073741823 - (1073741823 % banners.size());
                binding.rvBanner.scrollToPosition(recyclerPosition);

                binding.rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Dot index is the first visible position modulo the item count; the
                        // indicator changes only when that index differs from currentIndicator.
                        recyclerPosition = layoutManager.findFirstVisibleItemPosition();
                        int current = recyclerPosition % banners.size();
                        if (currentIndicator != current) {
                            Log.e("position::", "current Item:" + current);
                            updateIndicator(current, currentIndicator);
                            currentIndicator = current;
                        }
                    }
                });
            } else {
                // Uses whatever recyclerPosition already holds, 0 unless an earlier call changed
                // it.
                binding.rvBanner.scrollToPosition(recyclerPosition);
            }
            // Snapping leaves one banner at rest in view after each fling.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(binding.rvBanner);
        }
    }

    private boolean onBannerListTouch(View v, MotionEvent event) {
        // Lets the parent intercept this touch stream again, so vertical drags can still reach it.
        binding.rvBanner.getParent().requestDisallowInterceptTouchEvent(false);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (scrollHandler != null) {
                // On a new touch the handler and timer references are dropped; no timer is
                // cancelled here.
                scrollHandler = null;
                scrollTimer = null;
            }
        }
        // Returning false leaves the event for the RecyclerView to scroll with.
        return false;
    }

    /**
     * Both arguments are dot indexes. getChildAt returns null past the last dot, so out-of-range
     * indexes are skipped.
     */
    private void updateIndicator(int current, int previousIndicator) {
        // getResources needs the fragment attached, so a detached fragment skips the update.
        if (getActivity() == null) return;
        TextView imageDot = (TextView) binding.indicator.getChildAt(current);
        TextView previousDot = (TextView) binding.indicator.getChildAt(previousIndicator);
        // The previous dot is greyed before the current one is coloured, so when both are the same
        // dot it ends up highlighted.
        if (null != previousDot) previousDot.setTextColor(getResources().getColor(R.color.grey));
        if (null != imageDot)
            imageDot.setTextColor(getResources().getColor(R.color.splash_startcolor));
    }

    private void createIndicatorDots(int size) {
        // Detached fragments cannot create views from the activity, so no dots are made.
        if (getActivity() == null) return;
        final TextView[] dots = new TextView[size];

        // Old dots are removed so a second call does not stack a second row.
        binding.indicator.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(getActivity());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The bullet entity is parsed with the flag overload from API 24 on and with the
                // older single-argument form below it.
                dots[i].setText(Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY));
            } else {
                dots[i].setText(Html.fromHtml("&#8226;"));
            }
            // Padding is in pixels and text size in sp.
            dots[i].setPadding(6, 0, 6, 0);
            dots[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            dots[i].setTextColor(getResources().getColor(R.color.grey));
            binding.indicator.addView(dots[i]);
        }
        if (dots.length > 0) {
            // The first dot starts highlighted, matching start positions that are aligned to the
            // first banner.
            dots[0].setTextColor(getResources().getColor(R.color.splash_startcolor));
        }
    }


    Runnable scrollRunnable = this::scrollToNext;

    private void scrollToNext() {
        // Each run moves the recycler list one item forward with a smooth scroll.
        recyclerPosition++;
        binding.rvBanner.smoothScrollToPosition(recyclerPosition);
    }

    private void startBannerScroll() {
        // Same guard as onStart: no banners yet or a lone banner means nothing to start.
        if (autoScroll && bannerAdapter != null) {
            binding.vpBanner.startAutoScroll();
        }
    }

    public void stopBannerScroll() {
        if (autoScroll && bannerAdapter != null) {
            binding.vpBanner.stopAutoScroll();
        }
    }

    /**
     * A failed database load shows the same empty state as a user with no albums.
     */
    private void showError(Throwable throwable) {
        binding.progressBar.setVisibility(View.GONE);
        binding.ivDownArrow.setVisibility(View.VISIBLE);
        binding.noAlbumLayout.setVisibility(View.VISIBLE);
        binding.albumLayout.setVisibility(View.GONE);
        binding.tvAlbumCount.setVisibility(View.GONE);

    }

    /**
     * With loadList false only the texts and visibility change and the current adapter is kept.
     */
    private void showAlbums(boolean loadList, List albums) {
        binding.progressBar.setVisibility(View.GONE);
        if (null != albums && albums.size() > 0) {
            binding.ivDownArrow.setVisibility(View.GONE);
            binding.noAlbumLayout.setVisibility(View.GONE);
            binding.albumLayout.setVisibility(View.VISIBLE);
            binding.tvAlbumCount.setVisibility(View.VISIBLE);
            // Reads profile, which loadProfileAlbums assigned before emitting; 1 album reads
            // "album", any other count "albums".
            String text = profile.name + ", you've " + albums.size() + (albums.size() == 1 ? " album in your profile." : " albums in your profile.");
            binding.tvAlbumCount.setText(text);
            if (loadList)
                binding.recyclerViewAlbum.setAdapter(new AlbumAdapter(getContext(), albums, albumListener));
        } else {
            binding.ivDownArrow.setVisibility(View.VISIBLE);
            binding.noAlbumLayout.setVisibility(View.VISIBLE);
            binding.albumLayout.setVisibility(View.GONE);
            binding.tvAlbumCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAlbumCountChanged(int albumCount) {
        // Mirrors the branches of showAlbums but never replaces the adapter.
        if (albumCount > 0) {
            binding.ivDownArrow.setVisibility(View.GONE);
            binding.noAlbumLayout.setVisibility(View.GONE);
            binding.albumLayout.setVisibility(View.VISIBLE);
            binding.tvAlbumCount.setVisibility(View.VISIBLE);
            // Depends on profile already set by an earlier album load.
            String text = profile.name + ", you've " + albumCount + (albumCount == 1 ? " album in your profile." : " albums in your profile.");
            binding.tvAlbumCount.setText(text);
        } else {
            binding.ivDownArrow.setVisibility(View.VISIBLE);
            binding.noAlbumLayout.setVisibility(View.VISIBLE);
            binding.albumLayout.setVisibility(View.GONE);
            binding.tvAlbumCount.setVisibility(View.GONE);
        }
    }

    public void loadAlbums(boolean loadList) {
        database = MyDatabase.getInstance(getContext());
        // The query runs on an io thread and results come back on the main thread; the field keeps
        // only the latest subscription for onDestroyView to dispose.
        albumsSubscription = Observable.fromCallable(this::loadProfileAlbums)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(albums -> showAlbums(loadList, albums),
                        this::showError);
    }

    private List loadProfileAlbums() {
        // The logged-in user is looked up first because its id selects the albums.
        profile = database.getUserDao().getLoggedInUser();
        List<UserAlbum> userAlbums = database.getUserAlbumDao()
                .getCompletedAlbumsByUser(profile.id);
        if (userAlbums.size() > 0) {
            for (UserAlbum userAlbum : userAlbums) {
                // Albums with no matching photo row keep their existing coverPath.
                AlbumPhoto coverPhoto = database.getImageDao().getCoverPhoto(userAlbum.albumId);
                if (coverPhoto != null) {
                    userAlbum.coverPath = coverPhoto.storagePath;
                }
            }
        }
        return userAlbums;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling makes onFailure see isCanceled and skip the offline fallback.
        if (bannerCall != null && !bannerCall.isCanceled())
            bannerCall.cancel();
        // The album query started on resume must not reach the views of this destroyed layout.
        if (albumsSubscription != null)
            albumsSubscription.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rebuilds the adapter from fresh database rows.
        loadAlbums(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the carousel only after banners exist and there is more than one.
        if (autoScroll && bannerAdapter != null) {
            binding.vpBanner.startAutoScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (autoScroll && bannerAdapter != null) {
            binding.vpBanner.stopAutoScroll();
        }
    }
}
