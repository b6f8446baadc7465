package net.galvivik.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/fragment_files.xml, written by hand from its ids. */
public final class FragmentFilesBinding implements ViewBinding {
  public final android.widget.FrameLayout rootView;
  public final android.widget.FrameLayout clSearch;
  public final android.widget.FrameLayout flBannerContainer;
  public final android.widget.FrameLayout fragmentContainer;
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public FragmentFilesBinding(android.widget.FrameLayout rootView, android.widget.FrameLayout clSearch, android.widget.FrameLayout flBannerContainer, android.widget.FrameLayout fragmentContainer, com.google.android.material.tabs.TabLayout tabLayout, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.flBannerContainer = flBannerContainer;
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentFilesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentFilesBinding bind(View rootView) {
    return new FragmentFilesBinding((android.widget.FrameLayout) rootView, (android.widget.FrameLayout) rootView.findViewById(R.id.cl_search), (android.widget.FrameLayout) rootView.findViewById(R.id.fl_banner_container), (android.widget.FrameLayout) rootView.findViewById(R.id.fragment_container), (com.google.android.material.tabs.TabLayout) rootView.findViewById(R.id.tab_layout), (com.google.android.material.appbar.MaterialToolbar) rootView.findViewById(R.id.toolbar), (androidx.viewpager2.widget.ViewPager2) rootView.findViewById(R.id.view_pager));
  }
}
