/*
 * Maps layout ids and root-view tags to the binding classes of the app and its library module, so
 * each bound layout gets its own generated binding class.
 */
package androidx.databinding;

import android.view.View;

import com.cydadex.library.BR;
import com.cydadex.library.databinding.ActionbarLayoutBindingImpl;
import com.eldaren.pipcamera.R;
import com.eldaren.pipcamera.databinding.ActivityPipBindingImpl;
import com.eldaren.pipcamera.databinding.ActivityPipCameraBindingImpl;
import com.eldaren.pipcamera.databinding.ActivityPipCameraSaveBindingImpl;

/**
 * The mapper that DataBindingUtil loads by this name: it hands each bound layout its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each layout id is checked in turn, and an unknown id yields null. The array form below
    // returns null, so no layout here is bound from several root views.
    if (layoutId == com.cydadex.library.R.layout.actionbar_layout) {
      return new ActionbarLayoutBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_pip) {
      return new ActivityPipBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_pip_camera) {
      return new ActivityPipCameraBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_pip_camera_save) {
      return new ActivityPipCameraSaveBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A tag is the layout's name with a _0 suffix, as set on its root view. Any other tag, null
    // included, yields 0.
    if ("layout/actionbar_layout_0".equals(tag)) {
      return com.cydadex.library.R.layout.actionbar_layout;
    } else if ("layout/activity_pip_0".equals(tag)) {
      return R.layout.activity_pip;
    } else if ("layout/activity_pip_camera_0".equals(tag)) {
      return R.layout.activity_pip_camera;
    } else if ("layout/activity_pip_camera_save_0".equals(tag)) {
      return R.layout.activity_pip_camera_save;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only the two BR ids have names, and any other id yields null.
    return id == BR.mViewModel ? "mViewModel" : (id == BR._all ? "_all" : null);
  }
}
