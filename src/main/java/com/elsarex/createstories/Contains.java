/*
 * Static helpers shared across the app: key strings, asset URL prefixes, bitmap rotate and mirror
 * transforms, JPEG export to an ElsaRex folder on external storage, reading cached pictures and a
 * bitmap from a path, and fixed lists of blends and fonts. Both save methods pick an unused
 * millisecond file name, write the bitmap, then call refreshGallery so the media scanner indexes
 * the finished file. IDSTORY, NAMESTORY and IMAGE also serve as column names of the story table
 * that StoryModify writes through ContentValues.
 */
package com.elsarex.createstories;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;

import com.elsarex.createstories.data.Blend;
import com.elsarex.createstories.data.Font;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Contains {


    public final static String PATH = "path";
    public final static String SIZE = "size";
    public final static String IMAGE = "image";
    public final static String TEMPLATE = "template";
    public final static String CUSTOMIMAGE = "customimage";


    /**
     * Prefixes for building asset URLs; a file name is appended after the trailing slash.
     */
    public final static String assetPathFrame = "file:///android_asset/frame/";
    public final static String assetPathEffect = "file:///android_asset/filters/img/";

    /**
     * These values must match the column names created in StoryDB.onCreate, because StoryModify
     * uses them as ContentValues keys and in its update filter.
     */
    public final static String IDSTORY = "idstory";
    public final static String NAMESTORY = "namestory";

    /**
     * Rotates around the origin, and createBitmap sizes the result to the bounds of the rotated
     * image, so 90 degrees on a 100x50 bitmap gives 50x100; filtering smooths edges at angles that
     * are not right angles.
     */
    public static Bitmap rotateImage(Bitmap sourceimage , float angle){
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(sourceimage , 0 , 0 , sourceimage.getWidth() , sourceimage.getHeight() , matrix , true);
    }

    /**
     * Flips horizontally by scaling x by -1, and createBitmap shifts the result back into view; no
     * filtering is needed because each pixel maps to exactly one pixel.
     */
    public static Bitmap mirrorImage(Bitmap src){
        Matrix matrix = new Matrix();
        matrix.preScale(-1f , 1f);
        return Bitmap.createBitmap(src,0 , 0 , src.getWidth() , src.getHeight() ,matrix , false);
    }

    /**
     * Returns one Blend for each number from 1 to 18, because the loop stops before total; each is
     * built with false as its second argument.
     */
    public static ArrayList<Blend> getListBlend(Context context){

        ArrayList<Blend> listBlend = new ArrayList<Blend>();

        int total = 19;
        for (int i = 1; i < total; i++) {
            Blend blend = new Blend(i, false);
            listBlend.add(blend);
        }
        return listBlend;
    }

    /**
     * The file name comes from the current time in milliseconds, e.g. IMG1700000000000.jpg. When
     * an earlier save in the same millisecond holds that name, the next free millisecond is used,
     * so no saved page is replaced.
     */
    public static void createDirectoryAndSaveFile(Bitmap imageToSave , Context context) {
        long currentTime = System.currentTimeMillis();
        File direct;
        String sdcardPath = Environment.getExternalStorageDirectory().toString() + "/ElsaRex/";
        // Creates the ElsaRex folder and any missing parent folders before the first save.
        if (!new File(sdcardPath).exists()) {
            direct = new File(sdcardPath);
            direct.mkdirs();
        }
        File file = new File(new File(sdcardPath), "IMG" + currentTime + ".jpg");
        while (file.exists()) {
            file = new File(new File(sdcardPath), "IMG" + ++currentTime + ".jpg");
        }
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Scanning happens only after flush so the gallery indexes the complete JPEG; 100 is
            // the highest JPEG quality setting.
            refreshGallery(context , file);
        } catch (Exception e) {
            // A write error is only printed, so the caller gets no signal that nothing was saved.
            e.printStackTrace();
        }
    }

    /**
     * Same save as createDirectoryAndSaveFile, but returns the saved path, or null when writing
     * fails.
     */
    public static String createDirectoryPage(Bitmap imageToSave , Context context){
        long currentTime = System.currentTimeMillis();
        File direct;
        String sdcardPath = Environment.getExternalStorageDirectory().toString() + "/ElsaRex/";
        if (!new File(sdcardPath).exists()) {
            direct = new File(sdcardPath);
            direct.mkdirs();
        }
        // The path is kept as a string because it is the value handed back to the caller.
        String pathtoSave = sdcardPath+"IMG"+currentTime+".jpg";
        File file = new File(pathtoSave);
        while (file.exists()) {
            pathtoSave = sdcardPath + "IMG" + ++currentTime + ".jpg";
            file = new File(pathtoSave);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            refreshGallery(context , file);
        } catch (Exception e) {
            e.printStackTrace();
            // null tells the caller that the page was not saved.
            return null;
        }
        return pathtoSave;
    }

    /**
     * Sends a media-scanner broadcast carrying a file URI so gallery apps pick up this one new
     * image.
     */
    public static void refreshGallery(Context context ,File file){
        Intent mIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        mIntent.setData(uri);
        context.sendBroadcast(mIntent);
    }

    /**
     * Decodes the whole file at full size; if the file can't be opened, the error is printed and a
     * null stream is passed to the decoder.
     */
    public static Bitmap getBitmap(Context context , String path){
        Bitmap bmp = null;
        File dirPicture = new File(path);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(dirPicture);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bmp = BitmapFactory.decodeStream(fis);
        try {
            if (fis != null) fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Lists every entry in the named subfolder of the app cache as absolute paths sorted as plain
     * strings, so .../IMG10.jpg comes before .../IMG9.jpg; a missing folder gives an empty list.
     */
    public static ArrayList<String> getListPicture(Context context , String nameFolder){
        ArrayList<String> listPicture = new ArrayList<String>();
        File folder = new File(context.getCacheDir() , nameFolder);
        if (!folder.exists()){
            return listPicture;
        }
        File files [] = folder.listFiles();

        for (int i = 0 ; i < files.length ; i ++){
            File dirPicture = files[i];
            listPicture.add(dirPicture.getAbsolutePath());
        }
        Collections.sort(listPicture, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                String file1 = (String) o1;
                String file2 = (String) o2;
                return file1.compareTo(file2);
            }
        });
        return listPicture;
    }

    /**
     * Drops the first 45 characters; StringBuffer.replace clamps the end to the length, so shorter
     * input returns an empty string.
     */
    public static String getSubString(String input){
        StringBuffer buffer = new StringBuffer(input);
        buffer.replace(0, 45, "");
        return String.valueOf(buffer);
    }

    /**
     * Each entry pairs a name with a font file name, and callers get them in the order added here.
     */
    public static ArrayList<Font> getListFont(){
        ArrayList<Font> fonts = new ArrayList<Font>();

        fonts.add(new Font("AmaticSC", "AmaticSC-Regular.ttf"));
        fonts.add(new Font("Banaue", "Banaue-Regular.otf"));
        fonts.add(new Font("Blackjack", "blackjack.otf"));
        fonts.add(new Font("DancingScript", "DancingScript-Regular.ttf"));
        fonts.add(new Font("KaushanScript", "KaushanScript-Regular.ttf"));
        fonts.add(new Font("PatrickHand","PatrickHand-Regular.ttf"));
        fonts.add(new Font("SF-UI" , "SF-UI-Display-Regular.otf"));
        fonts.add(new Font("Sriracha" , "Sriracha-Regular.ttf"));
        fonts.add(new Font("SedgwickAve" , "SedgwickAve-Regular.ttf"));

        return fonts;
    }
}
