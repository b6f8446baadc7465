package net.galvivik.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/fragment_media_files.xml, written by hand from its ids. */
public final class FragmentMediaFilesBinding implements ViewBinding {
  public final android.widget.FrameLayout rootView;
  public final android.widget.Button btnConvert;
  public final android.widget.Button btnDownload;
  public final android.widget.LinearLayout clEmptyData;
  public final android.widget.LinearLayout llConvertProgress;
  public final androidx.recyclerview.widget.RecyclerView rvVideo;
  public final android.widget.TextView tvConvertSubtitle;
  public final android.widget.TextView tvConvertTitle;
  public final android.widget.TextView tvEmptyTitle;

  public FragmentMediaFilesBinding(android.widget.FrameLayout rootView, android.widget.Button btnConvert, android.widget.Button btnDownload, android.widget.LinearLayout clEmptyData, android.widget.LinearLayout llConvertProgress, androidx.recyclerview.widget.RecyclerView rvVideo, android.widget.TextView tvConvertSubtitle, android.widget.TextView tvConvertTitle, android.widget.TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.btnDownload = btnDownload;
    this.clEmptyData = clEmptyData;
    this.llConvertProgress = llConvertProgress;
    this.rvVideo = rvVideo;
    this.tvConvertSubtitle = tvConvertSubtitle;
    this.tvConvertTitle = tvConvertTitle;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMediaFilesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMediaFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_media_files, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentMediaFilesBinding bind(View rootView) {
    return new FragmentMediaFilesBinding((android.widget.FrameLayout) rootView, (android.widget.Button) rootView.findViewById(R.id.btn_convert), (android.widget.Button) rootView.findViewById(R.id.btn_download), (android.widget.LinearLayout) rootView.findViewById(R.id.cl_empty_data), (android.widget.LinearLayout) rootView.findViewById(R.id.ll_convert_progress), (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rv_video), (android.widget.TextView) rootView.findViewById(R.id.tv_convert_subtitle), (android.widget.TextView) rootView.findViewById(R.id.tv_convert_title), (android.widget.TextView) rootView.findViewById(R.id.tv_empty_title));
  }
}
