/*
 * Declares the full contract a camera controller must satisfy, covering opening and releasing the
 * device, preview, focus, exposure, zoom, flash, still, burst and video capture, and saving
 * results to several kinds of storage. Small nested types travel with it: enums name storage
 * destinations, noise-reduction modes and raw-output preferences, a checked exception reports
 * failures, and two plain holders carry time-lapse state and a megapixel cap. Only the cap holds
 * logic of its own, testing a candidate size against its limit; everything else is left to
 * implementations.
 */
package camera;

import device.CameraDevice;
import device.CapturedFrame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

public interface CameraController {
    /**
     * Destination kinds accepted by setStorageType and setSaveLocation, and by the save methods
     * that pair a StorageType with a Uri and a file name.
     */
    enum StorageType {
        FILE, SAF, MEDIASTORE, URI
    }

    /**
     * The two noise-reduction settings returned by getNoiseReductionMode.
     */
    enum NoiseReductionMode {
        NRMODE_NORMAL, NRMODE_LOW_LIGHT
    }

    /**
     * Whether capture yields JPEG alone or JPEG together with DNG; returned by getRawPreference.
     */
    enum RawPreference {
        RAWPREF_JPEG_ONLY, RAWPREF_JPEG_DNG
    }

    /**
     * Checked exception with no fields or constructors of its own, declared by getTimeLapseInfo.
     */
    class CameraException extends Exception {
    }

    /**
     * Mutable pair of a flag and a timestamp returned by getTimeLapseInfo; nothing here guards or
     * validates either field.
     */
    class TimeInfo {
        public boolean active;
        public long timestamp;
    }

    /**
     * Optional megapixel cap passed to getPictureSize; both fields are public and mutable, and
     * enabled defaults to false, so a fresh instance accepts every size.
     */
    class ResolutionConstraints {
        public boolean enabled;
        public int maxMegapixels;

        boolean isEnabled() {
            return enabled;
        }

        /**
         * Returns true whenever the cap is disabled; otherwise it rejects only sizes whose pixel
         * count is strictly greater than the cap, logging the limit on each rejection.
         */
        boolean fitsLimit(CameraDevice.Size size) {
            if (enabled) {
                // The raw pixel count is checked against the limit in megapixels, e.g. 4000 x 3000 gives 12,000,000, i.e. 12.
                int requested = size.width * size.height;
                // The cap is widened to long before multiplying, so a large limit cannot overflow
                // int. An exact match passes: 4000 x 3000 against a cap of 12 compares 12,000,000
                // with 12,000,000 and passes, while a cap of 11 rejects it, and a cap of zero
                // rejects any size with a positive area.
                if (requested > maxMegapixels * 1000000L) {
                    Log.d("CameraResConstraints", "size index larger than max_mp: " + maxMegapixels);
                    return false;
                }
            }

            return true;
        }
    }

    void prepareCapture();

    void cancelCapture();

    long getFrameTime();

    /**
     * Declares the nested CameraException, so callers must catch or propagate it.
     */
    TimeInfo getTimeLapseInfo() throws CameraException;

    int getRotationDegrees(boolean relative);

    int getSensorDelay();

    void cancelTimer();

    void startTimer();

    void setSaveLocation(StorageType storageType);

    String getSceneMode();

    boolean isVideoMode();

    void setEnabled(boolean enabled);

    void onTouchFocus(MotionEvent motionEvent);

    void resetFocus();

    void setFocusPoint(Point point, boolean autoFocus);

    void setFlashAndMirror(boolean flashAsFrontCamera, boolean flashEnabled);

    void setCaptureMode(String mode);

    String getDeviceModel();

    boolean isAudioEnabled();

    boolean isGpsEnabled();

    void setSensorDelay(long delay);

    void startRecording();

    void stopRecording();

    void resumePreview();

    void closeCamera();

    boolean isAutoExposure();

    String getCameraId();

    int getPreviewFps();

    float getExposureCompensation();

    /**
     * Takes a megapixel cap whose fitsLimit can be applied to candidate sizes; the answer is a
     * pair of integers.
     */
    Pair<Integer, Integer> getPictureSize(ResolutionConstraints constraints);

    String getExposureMode();

    long getShutterTime();
    float getFocusDistance(boolean precise);
    String getWhiteBalance();

    boolean isFlashSupported();

    int getIsoValue();

    void setVideoFileName(String name, boolean continuous);

    void setFileName(String fileName);

    int getVideoBitrate();

    int getVideoWidth();

    long getTimestampMillis();

    RawPreference getRawPreference();

    void setStorageType(StorageType storageType);

    void openCamera();

    int getZoomIndex();

    /**
     * createFile, createOutputUri and createVideoUri all declare IOException, so every caller must
     * catch or propagate it.
     */
    File createFile(String s) throws IOException;

    String getModeName();

    void setFileSuffix(String suffix);

    boolean isBusy();

    void setPreviewSize(int width, int height);

    void setColorEffect(String value);

    void resetZoomLevel();

    boolean isAutoFocusLocked();

    float getMinZoom();

    boolean isPaused();

    Context getContext();

    int getOrientation();

    NoiseReductionMode getNoiseReductionMode();

    boolean isSnapshotSupported();

    boolean saveBurstFrames(List<CapturedFrame> burstFrames, Date date);

    String getFocusMode();

    int getJpegQuality();

    void setThumbnailSize(int thumbnailWidth, int thumbnailHeight);

    void setRotation(int orientation);

    boolean isRaw();

    void unlockFocus();

    boolean saveResult(CapturedFrame result, Date date);

    boolean isHdrEnabled();

    boolean isFocusLocked();

    void setCaptureTime(long captureTime);

    void saveVideoFile(StorageType saveLocation, Uri uri, String fileName);

    void lockExposure();
    void resetAll();
    boolean isInitialized();
    String getOutputFileName(boolean legacy);
    Location getLocation();
    boolean isRecording();
    double getAspectRatio();
    void saveToFile(StorageType saveLocation, Uri uri, String fileName);
    void reconnect();
    String getLastFileName();

    boolean isSmoothZoomSupported();

    Uri getOutputFile();
    int getMaxZoom();

    boolean saveImageBurst(List<byte[]> imagesData, Date requestStartDate);

    boolean isLocked();
    void takePicture();
    void startCapture();
    String getColorEffect();
    long getLastSaveTime();
    boolean isFaceDetected();
    boolean isCaptureInProgress();
    boolean isSupported();
    boolean isResumeCaptureSupported();
    void setBurstCount(int burstCount);

    boolean isRotated();

    void setPictureFormat(String value);

    String getPictureFormat();

    String getLastError();
    boolean isExposureLocked();
    boolean saveImageData(byte[] data, Date date);

    void startBurst();
    boolean isFrontFacing();
    int getVideoHeight();

    void setExifTag(int exifTag, String metadataValue);
    boolean isReleased();
    String getFlashState();

    boolean isEnabled();
    void drawOverlay(Canvas canvas);

    void setFlashOff();
    void setCameraId(String cameraId);
    void startPreview();
    boolean isVideoSnapshotSupported();
    void stopPreview();
    boolean isDisplayRotated();
    boolean isPreviewActive();

    String getPreviewFormat();
    void releaseCamera();

    String getWhiteBalanceMode();

    void setZoomRatio(float zoomRatio, boolean isVideoSnapshotSupported);
    boolean isSizeSupported(int width, int height);
    boolean isReady();
    int getMaxPreviewWidth();
    void setPreviewRotation(int rotation);
    CameraDevice.CaptureInfo getCaptureSizeInfo();

    String getFocusModeName();

    boolean isMeteringEnabled();

    boolean isAutoWhiteBalanceLocked();

    void setAutoFocus(boolean autoFocus);

    boolean isVideoStabilized();

    String getAntiBandingMode();

    void setMirrored(boolean mirrored);

    boolean isMirrored();

    String getVideoQuality();

    String getFolderName();

    float getMaxZoomRatio();

    float getVideoCaptureRate();

    void setVideoSize(int width, int height);

    void setZoomLevel(int zoomLevel);

    void setExposureTime(int exposureTime);

    void saveImageFile(StorageType saveLocation, Uri uri, String fileName);

    double getLevelAngle();

    Uri createOutputUri(String fileName) throws IOException;

    Uri createVideoUri(String fileName) throws IOException;

    StorageType getStorageType();
}
