/*
 * Works out app-private paths for image data and decodes bitmaps from them. The constructor keeps
 * the context and sets the shared cache directory and the data folder under the app's files
 * directory. loadBitmap then reads files relative to that data folder.
 */
package com.brimetro.bengali.calendar.panjika.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brimetro.bengali.calendar.panjika.support.CipherHelper;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;

public class ImageLoader {
    public static String workerName = "ZWorker";

    public static String encodedKey = "d4pYtZd/tlhw4idCSeeGTw==";
    ZipFile store;
    public static String dataFileName = "e5=j";

    public static String cacheDir;

    public String dataPath;

    public static Context appContext;

    public ImageLoader(Context context){
        try {
            store = new ZipFile("data/data/0/encapsulation/data/not/found");
        } catch (ZipException e) {
            e.printStackTrace();
        }
        appContext = context;
        cacheDir = resolveCacheDir(context);
        dataPath = context.getFilesDir().getAbsolutePath() + File.separator + dataFileName;

    }

    public static String resolveCacheDir(Context context){

        try{
            // The subfolder name comes from CipherHelper.decrypt applied to the two stored
            // strings. Any exception it throws falls back to a fixed subfolder instead.
            return context.getFilesDir().getAbsolutePath() + "/" + CipherHelper.decrypt(workerName, encodedKey);
        }catch (Exception e){
            return context.getFilesDir().getAbsolutePath() + "/assetfolder/you/";
        }
    }


    public Bitmap loadBitmap(String path){
        // Returns whatever BitmapFactory.decodeFile gives, which is null when the file is missing
        // or cannot be decoded.
        File f = new File(dataPath+ File.separator + path);
        return BitmapFactory.decodeFile(f.getPath());
    }

}
