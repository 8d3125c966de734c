/*
 * An empty subclass of the library ViewModel, adding no state.
 */
package com.eldaren.pipcamera.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;

public class PIPCameraMainViewModel extends ViewModel {
}
