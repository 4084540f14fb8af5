package com.cy.cyphonecoverapp.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class VideoUtil {
	/**
	 * videoUrl is opened as a local file path. Returns null if opening or frame extraction fails,
	 * and the stream is closed and the retriever released in every case.
	 */
	public static Bitmap getNetVideoBitmap(String videoUrl) {

		Bitmap bitmap = null;

		MediaMetadataRetriever retriever = new MediaMetadataRetriever();

		try (FileInputStream videoStream = new FileInputStream(new File(videoUrl).getAbsolutePath())) {

			retriever.setDataSource(videoStream.getFD());

			bitmap = retriever.getFrameAtTime();

		}

		catch (Exception e) {

			e.getMessage();

		}

		finally {

			// release() declares IOException since API 29.
			try {
				retriever.release();
			} catch (IOException e) {
				e.getMessage();
			}

		}

		return bitmap;

	}
	/**
	 * Throws if path cannot be opened. Returns the retriever's chosen frame, and releases the
	 * retriever in every case.
	 */
	public static Bitmap getVideoThumb(String path) {

		MediaMetadataRetriever media = new MediaMetadataRetriever();

		try {

			media.setDataSource(path);

			return media.getFrameAtTime();

		} finally {

			try {
				media.release();
			} catch (IOException e) {
				e.getMessage();
			}

		}

	}
}
