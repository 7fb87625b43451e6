/*
 * File helpers on one lazily created instance: appending text, creating and recursively deleting
 * folders, checking existence, taking names from URLs, locating external storage and saving a
 * Bitmap as JPEG. IO errors are mostly printed and swallowed, so callers get no failure signal.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import androidx.annotation.NonNull;

public class FileUtils {

    private static FileUtils instance;
    public static final FileUtils getInstance() {
        if (instance == null) {
            synchronized (FileUtils.class) {
                if (instance == null) {
                    instance = new FileUtils();
                }
            }
        }
        return instance;
    }

    // 从URL中获取文件名
    private @NonNull
    String getNameFromUrl(String url) {
        // A URL without "/" gives lastIndexOf -1, so the whole string is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    //写入txt的内容
    public  void addTxtToFileWrite(String filePath,String info){
        //filePath：指定写入文件的时候的路径
        //info：要写入的内容
        //每次写入时，都换行写
        String FILENAMES_PATH =filePath;
        String strV=info;
        Writer writer = null;
        try {
            File file = new File(FILENAMES_PATH);
            // The true argument opens the file in append mode. Each call writes CRLF before info,
            // so the file begins with an empty line.
            writer = new FileWriter(file, true);
            writer.write("\r\n");
            writer.write(strV);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public  void createFileDir(String filePath) {
        File photoDir = new File(filePath);
        if (!photoDir.exists()) {
            // mkdirs also creates missing parents; its result is ignored.
            photoDir.mkdirs();// 创建文件夹
        }
    }

    // 删除指定文件夹下所有文件
    //param path 文件夹完整绝对路径
    public  void delAllFile(String path) {
        File f = new File(path);
        if (!f.exists()) {
            return;
        }
        if (!f.isDirectory()) {
            return;
        }
        String[] tempList = f.list();
        File temp;
        for (int i = 0; i < tempList.length; i++) {
            System.out.println(path + tempList[i]);
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {

                delAllFile(path + "/" + tempList[i]);// 先删除文件夹里面的文件
                delFolder(path + "/" + tempList[i]);// 再删除空文件夹
            }
        }
    }

    // 删除文件
    public  void delFile(String path) {
        File f = new File(path);
        // Directories are left alone; use delFolder for them.
        if (f.exists() && f.isFile()) {
            try {
                f.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    // 删除文件夹
    public  void delFolder(String folderPath) {

        try {
            // File.delete fails on a non-empty directory, so the contents must go first.
            delAllFile(folderPath); // 删除完里面所有内容
            String filePath = folderPath.toString();
            File myFilePath = new File(filePath);
            myFilePath.delete(); // 删除空文件夹
        } catch (Exception e) {
            System.out.println("删除文件夹操作出错");
            e.printStackTrace();
        }
    }

    //判断文件是否存在
    public boolean fileIsExists(String myPath) {
        try {
            File file = new File(myPath);
            // Also true for directories, not only regular files.
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;

    }

    public String getFileNameFromUrl(String url) {
        // An empty URL returns null. "a/b/c.png" returns "c.png".
        if (url.isEmpty()) {
            return null;
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public String getSDPath() {
        String sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory().toString();// 获取根目录

        }
        // Null when external storage is not mounted.
        return sdDir;
    }


    public String  isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
        // mkdirs returns false when the directory already exists, among other cases. createNewFile
        // then does nothing because the path exists.
        if(!downloadFile.mkdirs()){
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath ;
    }

    //创建文件夹，利用bitmap，保存图片
    public File saveFileByBitmap(Bitmap mBitmap, String picturePath, String savePath) {
        String[] picUrlStr = null;
        String picName = null;
        //获取图片名称
        if (picturePath != null && (picUrlStr = picturePath.split("/")) != null && picUrlStr.length >= 1) {
            picName = picUrlStr[picUrlStr.length - 1];
        }
        if (picName == null) {
            return null;
        }
        //保存的路径
        File filePic1 = new File(savePath);
        if (!filePic1.exists()) {
            // mkdir creates only the last folder level, so the parents must already exist.
            filePic1.mkdir();
        }
        //创建保存的图片文件路径
        File filePic = new File(savePath + picName);

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePic));
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The File is returned even when compressing or writing failed.
        return filePic;
    }
}
