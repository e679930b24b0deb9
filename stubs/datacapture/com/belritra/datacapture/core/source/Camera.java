// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.source;

import java.util.ArrayList;
import java.util.List;

public final class Camera implements FrameSource {
    private final List<TorchListener> torchListeners = new ArrayList<>();
    private TorchState desiredTorchState = TorchState.OFF;
    private FrameSourceState desiredState = FrameSourceState.OFF;
    private CameraSettings settings = new CameraSettings();

    private Camera() {
    }

    /** There is no camera here: answers as a device without one does. */
    public static Camera getDefaultCamera() {
        return null;
    }

    public TorchState getDesiredTorchState() {
        return desiredTorchState;
    }

    public void setDesiredTorchState(TorchState state) {
        desiredTorchState = state;
        for (TorchListener listener : new ArrayList<>(torchListeners)) listener.onTorchStateChanged(state);
    }

    public void addTorchListener(TorchListener listener) {
        if (!torchListeners.contains(listener)) torchListeners.add(listener);
    }

    public void removeTorchListener(TorchListener listener) {
        torchListeners.remove(listener);
    }

    public void applySettings(CameraSettings settings) {
        this.settings = settings;
    }

    @Override
    public void switchToDesiredState(FrameSourceState state) {
        desiredState = state;
    }
}
