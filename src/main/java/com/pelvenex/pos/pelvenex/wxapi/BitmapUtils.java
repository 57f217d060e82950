/*
 * Converts images to byte arrays, either from a Bitmap compressed as PNG or from the body of an
 * HTTP GET. Failures are printed rather than thrown, and the URL and stream methods return null in
 * that case.
 */
package com.pelvenex.pos.pelvenex.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapUtils {

    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

        if (needRecycle) {
            // Recycling happens after compress has finished, so the bitmap must not be used by the
            // caller afterwards.
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();

        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Performs blocking network I/O, so Android requires it to run off the main thread.
     */
    public static byte[] urlToBytes(String url) {
        InputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            URL imageUrl = new URL(url);
            httpURLConnection = (HttpURLConnection) imageUrl.openConnection();
            // Any status other than 200, or any exception here, leaves inputStream null.
            // streamToBytes then catches the resulting exception and returns null.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = httpURLConnection.getInputStream();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] result = streamToBytes(inputStream);
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
        return result;
    }

    public static byte[] streamToBytes(InputStream input) {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int temp;
            // Reads one byte per call until read returns -1 at the end of the stream.
            while ((temp = input.read()) != -1) {
                output.write(temp);
            }
            byte[] result = output.toByteArray();
            output.close();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
