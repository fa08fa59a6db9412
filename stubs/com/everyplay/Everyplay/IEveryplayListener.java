package com.everyplay.Everyplay;

/**
 * Stand-in for the Everyplay SDK's listener type (the SDK is not served): the events that the SDK
 * reports.
 */
public interface IEveryplayListener {
	void onEveryplayAccountDidChange();
	void onEveryplayFaceCamRecordingPermission(int index);
	void onEveryplayFaceCamSessionStarted();
	void onEveryplayFaceCamSessionStopped();
	void onEveryplayHidden();
	void onEveryplayReadyForRecording(int index);
	void onEveryplayRecordingStarted();
	void onEveryplayRecordingStopped();
	void onEveryplayShown();
	void onEveryplayThumbnailReadyAtFilePath(String filePath);
	void onEveryplayThumbnailReadyAtTextureId(int texId, int portraitMode);
	void onEveryplayUploadDidComplete(int id);
	void onEveryplayUploadDidProgress(int id, double progress);
	void onEveryplayUploadDidStart(int id);
}
