/*
 * Walks folders and turns each image or video file into a RestoreBeanBusi, for three uses.
 * creatThreadSearchImg fills a shared scan list through getImgList and then sorts it largest
 * first. searchFileAllFromFolder rebuilds the restored-files list, and
 * createThreadSearchRestoredData writes the files it finds to the database through
 * queryAllRestoreDataList. Every video gets a JPEG thumbnail saved to a temporary folder, and that
 * thumbnail path becomes the bean's PATH. The state string picks which shared list a scan fills
 * and which flag stops it: temp lists stop on this instance's stopTempSearch once a count cap is
 * passed, full lists on AppApplication.stopRuningSearch.
 */
package com.cy.cyphonecoverapp.BusinessLayer.threads;

import android.graphics.Bitmap;

import com.cy.cyphonecoverapp.AppApplication;
import com.cy.cyphonecoverapp.BusinessLayer.bean.RestoreBeanBusi;
import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.dataLayer.sqlite.entitis.RestoreDataDaoOperation;
import com.cy.cyphonecoverapp.dataLayer.sqlite.entitis.RestoreDataEntity;
import com.cy.cyphonecoverapp.utils.ApplicationUtils;
import com.cy.cyphonecoverapp.utils.ImageUtils;
import com.cy.cyphonecoverapp.utils.VideoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Recursive folder scans for images (jpg, jpeg, png) and videos (mp4, mkv, rmvb, avi). Results go
 * into AppApplication's shared lists or the database. The lists are plain ArrayLists, written from
 * these threads without locking, but for alreadyRestoreList, which is synchronized.
 */
public class SearchImgAndVideoThread {

    /**
     * Set only by getImgList once a temp list passes its cap, and nothing here sets it back to
     * false. A later temp scan on the same instance therefore breaks before its first entry, so
     * each temp scan needs a fresh instance.
     */
    public boolean stopTempSearch = false;//关闭搜索的标识

    /**
     * The whole walk runs first on the new thread, and only then is the list it filled sorted in
     * place by size, largest first.
     */
    public void creatThreadSearchImg(final String searchPath, final String searchState) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any exception ends the thread with nothing reported, and the sort below is then
                // skipped, leaving whatever was added unsorted.
                try {

                    getImgList(searchPath, searchState);

                    List<RestoreBeanBusi> list = new ArrayList<RestoreBeanBusi>();

                    // A state matching none of the four constants still walks the tree and saves
                    // video thumbnails, but adds nothing and sorts nothing.
                    if (searchState.equals(ConstStr.temImgList)) {
                        list = AppApplication.restoreImgBeansTempBusi;
                        // Entries become visible in the shared list as they are added, so a reader
                        // during the scan sees them in folder order, not size order.
                        Collections.sort(list, new ComparatorValues());
                        AppApplication.restoreImgBeansTempBusi = list;

                    } else if (searchState.equals(ConstStr.restoreImgList)) {
                        list = AppApplication.restoreImgBeansAllBusi;
                        Collections.sort(list, new ComparatorValues());
                        AppApplication.restoreImgBeansAllBusi = list;

                    } else if (searchState.equals(ConstStr.temVideoList)) {
                        list = AppApplication.restoreVideoBeansTempBusi;
                        Collections.sort(list, new ComparatorValues());
                        AppApplication.restoreVideoBeansTempBusi = list;

                    } else if (searchState.equals(ConstStr.restoreVideoList)) {
                        list = AppApplication.restoreVideoBeansAllBusi;
                        Collections.sort(list, new ComparatorValues());
                        AppApplication.restoreVideoBeansAllBusi = list;

                    }

                } catch (Exception e) {

                }

            }
        }).start();
    }

    /**
     * Uses a single background thread for the whole walk, unlike searchFileAllFromFolder, which
     * starts a thread per folder.
     */
    public void createThreadSearchRestoredData(final String searchPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    queryAllRestoreDataList(searchPath);
                } catch (Exception e) {

                }

            }
        }).start();
    }


    /**
     * Clears alreadyRestoreList on the caller's thread when clearList is set, as the first call
     * does. Each subfolder goes back through this method without clearing, on another thread.
     */
    public void searchFileAllFromFolder(final String path, boolean clearList) {

        if (clearList && AppApplication.alreadyRestoreList != null) AppApplication.alreadyRestoreList.clear();

        // The call returns before any file is read. Since every subfolder gets its own thread, the
        // order of entries in alreadyRestoreList depends on thread timing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(path);

                    File[] files = file.listFiles();
                    // listFiles gives null for a missing path or a path that is not a folder,
                    // which ends this thread with nothing added.
                    if (files == null) return;
                    for (int i = 0; i < files.length; i++) {

                        if (files[i].isDirectory()) {
                            searchFileAllFromFolder(files[i].getAbsolutePath(), false);

                        } else {

                            RestoreBeanBusi busi = new RestoreBeanBusi();
                            busi.setNAME(files[i].getName());
                            String nameSuffix = busi.getNameSuffix();

                            // Images keep their own path here and have no 5 KB size filter, unlike
                            // the other two walks.
                            if (nameSuffix.equalsIgnoreCase("jpg") || nameSuffix.equalsIgnoreCase("jpeg") || nameSuffix.equalsIgnoreCase("png")) {
                                busi.setPATH(files[i].getAbsolutePath());
                                busi.setDataType("img");
                            } else if (nameSuffix.equalsIgnoreCase("mp4") || nameSuffix.equalsIgnoreCase("mkv") || nameSuffix.equalsIgnoreCase("rmvb") || nameSuffix.equalsIgnoreCase("avi")) {
                                busi.setVideoPath(files[i].getAbsolutePath());
                                Bitmap videoThumbnail = VideoUtil.getVideoThumb(files[i].getAbsolutePath());
                                String temVideoFilePath = ConstStr.temVideoFilePath;
                                String vedioName = ApplicationUtils.getInstance().getIdentity(AppApplication.getContext()) + ".jpg";
                                try {
                                    // If saving fails, the error is dropped and PATH below still
                                    // names the thumbnail file that was meant to be written.
                                    ImageUtils.saveFile(videoThumbnail, vedioName, temVideoFilePath);
                                } catch (Exception e) {

                                }
                                busi.setPATH(temVideoFilePath + vedioName);
                                busi.setDataType("video");
                                busi.setTag_ImgSize(busi.getFile_Size());

                            }
                            // Files of any other type are added as well, with only NAME set and
                            // DataType left null.
                            AppApplication.alreadyRestoreList.add(busi);
                        }

                    }
                } catch (Exception e) {

                }

            }
        }).start();


    }


    /**
     * @param path--数据路径
     * @param state--数据类型
     */
    public void getImgList(String path, String state) {
        // Depth-first on the caller's thread. The stop checks run before each entry at every
        // folder level, so once a flag is set, the current loop breaks and each parent loop breaks
        // in turn as the recursion returns.
        File file = new File(path);
        File[] files = file.listFiles();
        if(files == null ) return;
        for (int i = 0; i < files.length; i++) {
            // Full scans stop on the shared volatile flag, which another thread can set at any
            // time.
            if ((state.equals(ConstStr.restoreVideoList) || state.equals(ConstStr.restoreImgList)) && AppApplication.stopRuningSearch) {
                break;
            }
            // Temp scans stop on this instance's flag, which is set further down once a temp list
            // passes its cap.
            if ((state.equals(ConstStr.temVideoList) || state.equals(ConstStr.temImgList)) && stopTempSearch) {
                break;
            }
            if (files[i].isDirectory()) {
                getImgList(files[i].getAbsolutePath(), state);
            } else {
                //以下的if条件，分别对图片和视频做过滤，


                RestoreBeanBusi busi = new RestoreBeanBusi();
                busi.setNAME(files[i].getName());
                String nameSuffix = busi.getNameSuffix();
                if (nameSuffix.equalsIgnoreCase("jpg") || nameSuffix.equalsIgnoreCase("jpeg") || nameSuffix.equalsIgnoreCase("png")) {

                    busi.setPATH(files[i].getAbsolutePath());

                    long file_size = busi.getFile_Size();
                    busi.setTag_ImgSize(file_size);

                    // The size is stored before this check, but the bean is dropped: 5 * 1024 is
                    // 5120 bytes, so a 5119-byte image is skipped and a 5120-byte one is kept.
                    if (file_size < 5 * 1024) continue;// 把5k一下的图片去除
                    if (state.equals(ConstStr.temImgList)) {
                        AppApplication.restoreImgBeansTempBusi.add(busi);
                        // The cap is checked after the add, so the list ends one past
                        // ConstStr.temImgListCount. With a cap of 100 and an empty list at the
                        // start, the 101st add sets the flag and the next loop check breaks.
                        if (AppApplication.restoreImgBeansTempBusi.size() > ConstStr.temImgListCount) {
                            stopTempSearch = true;
                        }
                    } else if (state.equals(ConstStr.restoreImgList)) {
                        AppApplication.restoreImgBeansAllBusi.add(busi);
                    }

                } else if (nameSuffix.equalsIgnoreCase("mp4") || nameSuffix.equalsIgnoreCase("mkv") || nameSuffix.equalsIgnoreCase("rmvb") || nameSuffix.equalsIgnoreCase("avi")) {

                    busi.setVideoPath(files[i].getAbsolutePath());
                    Bitmap videoThumbnail = VideoUtil.getVideoThumb(files[i].getAbsolutePath());
                    // Thumbnails from this walk go to a folder from getEnvPath rather than
                    // ConstStr.temVideoFilePath, which the other two walks use.
                    String temVideoFilePath = ApplicationUtils.getInstance().getEnvPath("BeeBird" + "/" + "temVideoImg");
                    String vedioName = ApplicationUtils.getInstance().getIdentity(AppApplication.getContext()) + ".jpg";
                    try {
                        ImageUtils.saveFile(videoThumbnail, vedioName, temVideoFilePath);
                    } catch (Exception e) {

                    }
                    busi.setPATH(temVideoFilePath + vedioName);
                    busi.setDataType("video");
                    // This is the thumbnail's size, measured from PATH, so the video lists end up
                    // sorted by thumbnail size. Videos have no 5 KB filter.
                    busi.setTag_ImgSize(busi.getFile_Size());

                    if (state.equals(ConstStr.temVideoList)) {
                        AppApplication.restoreVideoBeansTempBusi.add(busi);
                        if (AppApplication.restoreVideoBeansTempBusi.size() > ConstStr.temVideoListCount) {
                            // Same cap rule as for images, checked against temVideoListCount, so
                            // the list also ends one entry past its cap.
                            stopTempSearch = true;
                        }
                    } else if (state.equals(ConstStr.restoreVideoList)) {
                        AppApplication.restoreVideoBeansAllBusi.add(busi);
                    }
                }


            }
        }
    }

    /**
     * Recursive on the caller's thread and with no stop flag, so the whole tree is always walked.
     * Each accepted file becomes one database row.
     */
    public void queryAllRestoreDataList(String path) {
        File file = new File(path);

        File[] files = file.listFiles();
        if(files == null ) return;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                queryAllRestoreDataList(files[i].getAbsolutePath());

            } else {

                RestoreBeanBusi busi = new RestoreBeanBusi();
                busi.setNAME(files[i].getName());
                // Suffixes that fileType does not know give an empty type, and the final else
                // skips those files.
                String type = fileType(busi.getNameSuffix());
                if (type.equals(ConstStr.imgType)) {
                    busi.setPATH(files[i].getAbsolutePath());
                    busi.setDataType(ConstStr.imgType);
                    long file_size = busi.getFile_Size();
                    busi.setTag_ImgSize(file_size);

                    if (file_size < 5 * 1024) continue;// 将5kb一下的图片去除
                } else if (type.equals(ConstStr.videoType)) {
                    busi.setVideoPath(files[i].getAbsolutePath());
                    Bitmap videoThumbnail = VideoUtil.getVideoThumb(files[i].getAbsolutePath());
                    String temVideoFilePath = ConstStr.temVideoFilePath;
                    String vedioName = ApplicationUtils.getInstance().getIdentity(AppApplication.getContext()) + ".jpg";
                    try {
                        ImageUtils.saveFile(videoThumbnail, vedioName, temVideoFilePath);
                    } catch (Exception e) {

                    }
                    busi.setPATH(temVideoFilePath + vedioName);
                    busi.setDataType(ConstStr.videoType);
                    busi.setTag_ImgSize(busi.getFile_Size());

                } else {
                    continue;
                }

                // The row id is the wall-clock time in milliseconds at this point, not the bean's
                // random _id.
                long time = System.currentTimeMillis();
                RestoreDataEntity entity = new RestoreDataEntity();
                try {
                    entity.set_id(time);
                    entity.setDataType(busi.getDataType());
                    entity.setPATH(busi.getPATH());
                    entity.setNAME(busi.getNAME());
                    entity.setVideoPath(busi.getVideoPath());
                    entity.setTag_ImgSize(busi.getTag_ImgSize());
                    // A failed insert is dropped and the walk goes on with the next file.
                    RestoreDataDaoOperation.insertData(AppApplication.getContext(), entity);
                } catch (Exception e) {

                }
            }
        }

    }

    /**
     * Uses the same suffix sets as the walks above, compared case-insensitively. Anything else
     * gives "", including a name with no dot, whose suffix is then the whole name.
     */
    public String fileType(String nameSuffix) {
        if (nameSuffix.equalsIgnoreCase("jpg") || nameSuffix.equalsIgnoreCase("jpeg") || nameSuffix.equalsIgnoreCase("png")) {
            return "img";
        }
        if (nameSuffix.equalsIgnoreCase("mp4") || nameSuffix.equalsIgnoreCase("mkv") || nameSuffix.equalsIgnoreCase("rmvb") || nameSuffix.equalsIgnoreCase("avi")) {
            return "video";
        }
        return "";
    }

    /**
     * Orders by Tag_ImgSize, largest first. For sizes 10 and 20, compare(10, 20) returns 1, so 20
     * sorts ahead of 10, and equal sizes return 0.
     */
    public static final class ComparatorValues implements Comparator<RestoreBeanBusi> {

        @Override
        public int compare(RestoreBeanBusi o1, RestoreBeanBusi o2) {
            long o1size = o1.getTag_ImgSize();
            long o2size = o2.getTag_ImgSize();
            return (o1size < o2size ? 1 : (o1size > o2size ? -1 : 0));
        }
    }

}
