/*
 * Shrinks photos read from a file path. Each entry point reads the EXIF rotation, decodes only the
 * bounds, picks an integer inSampleSize from the longer side, decodes the sampled bitmap and
 * encodes it at quality 80. qualityBigmap returns JPEG bytes, and qualityBigmap2File writes those
 * bytes into the app's files directory through byte2File; both turn the image by the EXIF angle
 * through rotate when it is non-zero. qualityToBigmap returns the re-decoded JPEG bitmap.
 * qualityBigmapMin builds a small PNG thumbnail instead, using the nested AreaAveragingScale to
 * average a larger decode down to the sampled size.
 */
package com.galritra.ymt.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtilsMs {

    /**
     * 压缩
     *
     * @param filePath
     * @return 压缩后的字节数组
     */
    public static byte[] qualityBigmap(String filePath) {
        // The angle is read from the file before any decoding; the decoded pixels are turned by it
        // only at the end.
        int rotateDegree = readPictureDegree(filePath);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight, which the ratio below is computed from.
        BitmapFactory.decodeFile(filePath, options);
        int ratio = 1;
        int length = 1080;
        // A landscape image wider than 1080 is sampled by width, and a portrait one taller than
        // 1920 (1080 × 16/9) by height; square images and ones within the limit keep ratio 1. For
        // 4000×3000, ratio = (int)(4000/1080f) = 3; for 3000×4000, ratio = (int)(4000/1920f) = 2.
        // The cast truncates, so the sampled side can stay above the limit (4000/3 ≈ 1333).
        if (options.outWidth > options.outHeight && options.outWidth > length) {
            ratio = (int) (options.outWidth / (float) length);
        } else if (options.outWidth < options.outHeight && options.outHeight > length * 16.0f / 9.0f) {
            length = (int) (length * 16.0f / 9.0f);
            ratio = (int) (options.outHeight / (float) length);
        }
        // Division only happens when the side exceeds the limit, so the quotient is at least 1;
        // this check keeps inSampleSize positive in any case.
        if (ratio <= 0)
            ratio = 1;
        options.inSampleSize = ratio;
        // Must be cleared before the second decode, otherwise decodeFile would again return no
        // bitmap.
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(filePath, options);
        MLog.e("压缩前图片的大小" + bm.getByteCount() / 1024 / 1024 + "M宽度为" + bm.getWidth() + "高度为" + bm.getHeight());
        int quality = 80;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] streamByteArray = baos.toByteArray();
        // The JPEG bytes are decoded again so the log shows the compressed result and so that
        // rotation works on these pixels rather than on bm.
        Bitmap newbp = BitmapFactory.decodeByteArray(streamByteArray, 0, streamByteArray.length);
        MLog.e("压缩后图片的大小" + newbp.getByteCount() / 1024 / 1024 + "M宽度为" + newbp.getWidth() + "高度为" + newbp.getHeight() + "bytes.length=  " + streamByteArray.length / 1024 + "KB" + "quality=" + quality);
        MLog.e("旋转角度了:" + rotateDegree);
        // Without EXIF rotation the first-pass JPEG bytes are returned as they are; otherwise the
        // image ends up JPEG-encoded twice.
        if (rotateDegree == 0) {
            return streamByteArray;
        } else {
            newbp = rotate(newbp, rotateDegree);
            baos = new ByteArrayOutputStream();
            // Rotated output is re-encoded as JPEG at the same quality, so callers always get
            // JPEG bytes.
            newbp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            return baos.toByteArray();
        }

    }

    /**
     * 压缩
     *
     * @param filePath
     * @return 压缩后的Bitmap对象
     */
    public static Bitmap qualityToBigmap(String filePath) {
        int rotateDegree = readPictureDegree(filePath);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int ratio = 1;
        int length = 1080;

        // 根据长或者高判断压缩比例
        if (options.outWidth > options.outHeight && options.outWidth > length) {
            ratio = (int) (options.outWidth / (float) length);
        } else if (options.outWidth < options.outHeight && options.outHeight > length * 16.0f / 9.0f) {
            length = (int) (length * 16.0f / 9.0f);
            ratio = (int) (options.outHeight / (float) length);
        }
        if (ratio <= 0)
            ratio = 1;
        options.inSampleSize = ratio;
        options.inJustDecodeBounds = false;
        Bitmap beforBm = BitmapFactory.decodeFile(filePath, options);
        MLog.e("压缩前图片的大小" + beforBm.getByteCount() / 1024 / 1024 + "M宽度为" + beforBm.getWidth() + "高度为" + beforBm.getHeight());
        // 压缩质量为80
        int quality = 80;
        ByteArrayOutputStream streamBm = new ByteArrayOutputStream();
        beforBm.compress(Bitmap.CompressFormat.JPEG, quality, streamBm);
        byte[] streamByteArray = streamBm.toByteArray();
        // The returned bitmap is decoded from the quality-80 JPEG, so it carries the compression
        // loss and is a separate object from beforBm.
        Bitmap newbp = BitmapFactory.decodeByteArray(streamByteArray, 0, streamByteArray.length);
        MLog.e("压缩后图片的大小" + newbp.getByteCount() / 1024 / 1024 + "M宽度为" + newbp.getWidth() + "高度为" + newbp.getHeight() + "bytes.length=  " + streamByteArray.length / 1024 + "KB" + "quality=" + quality);


        return newbp;

    }

    /**
     * 压缩并保存到应用文件目录,返回保存的File对象
     *
     * @param filePath
     * @return 保存的File对象
     */
    public static File qualityBigmap2File(Activity context, String filePath) {
        int rotateDegree = readPictureDegree(filePath);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int ratio = 1;
        int length = 1080;
        if (options.outWidth > options.outHeight && options.outWidth > length) {
            ratio = (int) (options.outWidth / (float) length);
        } else if (options.outWidth < options.outHeight && options.outHeight > length * 16.0f / 9.0f) {
            length = (int) (length * 16.0f / 9.0f);
            ratio = (int) (options.outHeight / (float) length);
        }
        if (ratio <= 0)
            ratio = 1;
        options.inSampleSize = ratio;
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(filePath, options);
        MLog.e("压缩前图片的大小" + bm.getByteCount() / 1024 / 1024 + "M宽度为" + bm.getWidth() + "高度为" + bm.getHeight());
        int quality = 80;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] streamByteArray = baos.toByteArray();
        Bitmap newbp = BitmapFactory.decodeByteArray(streamByteArray, 0, streamByteArray.length);
        MLog.e("压缩后图片的大小" + newbp.getByteCount() / 1024 / 1024 + "M宽度为" + newbp.getWidth() + "高度为" + newbp.getHeight() + "bytes.length=  " + streamByteArray.length / 1024 + "KB" + "quality=" + quality);
        MLog.e("旋转角度了:" + rotateDegree);
        // Output goes to the app's private files directory under the source file's name, so a
        // later call with the same name overwrites it.
        String path = context.getFilesDir().getAbsolutePath();

        // Only the source file's name is kept; its directory is replaced by the app's files
        // directory.
        File f = new File(filePath);
        if (rotateDegree == 0) {
            // Write errors inside byte2File are only printed, never thrown to this caller.
            return byte2File(streamByteArray, path, f.getName());
        } else {
            newbp = rotate(newbp, rotateDegree);
            baos = new ByteArrayOutputStream();
            newbp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            final byte[] streamByteArray1 = baos.toByteArray();
            return byte2File(streamByteArray1, path, f.getName());
        }

    }

    /**
     * 将byte数组写入文件
     *
     * @param buf
     * @param filePath
     * @param fileName
     * @return
     */
    public static File byte2File(byte[] buf, String filePath, String fileName) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        // Any exception is caught and printed; the File built before the failure is still
        // returned, and it is null only if the failure came before the File was created.
        try {
            File dir = new File(filePath);
            if (!dir.exists()) {// 判断文件目录是否存在
                // mkdirs also creates missing parents; its result is not checked, so a failure
                // shows up as the FileOutputStream exception.
                dir.mkdirs();
            }
            file = new File(filePath + File.separator + fileName);
            // FileOutputStream truncates an existing file of the same name.
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(buf);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // bos is closed first so its buffer is flushed into fos; closing fos afterwards has no
            // further effect.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * @param filePath
     * @return 压缩后的字节数组
     */
    public static byte[] qualityBigmapMin(String filePath) {
        int rotateDegree = readPictureDegree(filePath);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int ratio = 1;
        // Thumbnail limits are 120 for a landscape width and 60 for the height otherwise; the
        // second branch also takes square images and small landscape ones taller than 60. For
        // 4000×3000, ratio = (int)(4000/120f) = 33; for 3000×4000, ratio = (int)(4000/60f) = 66.
        int length = 120;
        if (options.outWidth > options.outHeight && options.outWidth > length) {
            ratio = (int) (options.outWidth / (float) length);
        } else if (options.outHeight > length / 2) {
            length = length / 2;
            ratio = (int) (options.outHeight / (float) length);
        }
        if (ratio <= 0)
            ratio = 1;
        options.inSampleSize = ratio;
        options.inJustDecodeBounds = false;
        // bm supplies only the target width and height and the log line; its pixels do not reach
        // the output.
        Bitmap bm = BitmapFactory.decodeFile(filePath, options);

        BitmapFactory.Options options2 = new BitmapFactory.Options();
        // Half-size decode as averaging source when the target is sampled down too (a quarter of
        // the full pixel buffer); otherwise full size, so the source is never smaller than the
        // target.
        options2.inSampleSize = ratio >= 2 ? 2 : 1;

        // AreaAveragingScale copies every pixel of this decode into an int array, so memory use
        // follows this bitmap's size, not the thumbnail's.
        Bitmap bigmap = BitmapFactory.decodeFile(filePath, options2);
        // Each thumbnail pixel becomes the area-weighted mean of the bigmap pixels it covers.
        Bitmap bgm = new AreaAveragingScale(bigmap).getScaledBitmap(bm.getWidth(), bm.getHeight());
        int quality = 80;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 80 has no effect here and only appears in the
        // log.
        bgm.compress(Bitmap.CompressFormat.PNG, quality, baos);

        byte[] streamByteArray = baos.toByteArray();
        MLog.e("压缩前图片的大小" + bm.getByteCount() / 1024 / 1024 + "M宽度为" + bm.getWidth() + "高度为" + bm.getHeight());
        Bitmap newbp = BitmapFactory.decodeByteArray(streamByteArray, 0, streamByteArray.length);
        MLog.e("压缩后图片的大小" + newbp.getByteCount() / 1024 / 1024 + "M宽度为" + newbp.getWidth() + "高度为" + newbp.getHeight() + "bytes.length=  " + streamByteArray.length / 1024 + "KB" + "quality=" + quality);

        MLog.e("旋转角度了:" + rotateDegree);
        if (rotateDegree == 0) {
            return streamByteArray;
        } else {
            // The rotated thumbnail is encoded as PNG again, so it stays lossless.
            newbp = rotate(newbp, rotateDegree);
            baos = new ByteArrayOutputStream();
            newbp.compress(Bitmap.CompressFormat.PNG, quality, baos);
            return baos.toByteArray();
        }

    }

    /**
     * 旋转图片
     *
     * @param bitmap
     * @param degrees 旋转角度
     * @return
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        } else if (degrees == 0 || null == bitmap) {
            return bitmap;
        } else {
            Matrix m = new Matrix();
            // The pivot is the bottom-right corner, but createBitmap with a matrix moves the
            // transformed bounds to the origin, so only the angle affects the result; 90 or 270
            // swaps width and height.
            m.setRotate(degrees, (float) bitmap.getWidth(), (float) bitmap.getHeight());

            try {
                Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                // createBitmap may return the same object; the input is recycled only when a new
                // bitmap was made, so callers must use the return value and drop the bitmap they
                // passed in.
                if (bitmap != bmp) {
                    bitmap.recycle();
                    bitmap = bmp;
                }
            } catch (OutOfMemoryError e) {
            }

            // After an OutOfMemoryError the input comes back unrotated and not recycled.
            return bitmap;
        }
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree 旋转的角度
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
            // A file that ExifInterface cannot open yields 0, so callers skip rotation.
            return degree;
        }
        // A missing tag defaults to normal; mirrored and transposed orientations also give 0
        // because only the three plain rotations are mapped.
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
        }
        return degree;
    }

    /**
     * Downscales by area averaging: each source pixel is split into destWidth horizontal and
     * destHeight vertical units, each output pixel spans srcWidth × srcHeight units, and its color
     * is the weighted mean of the source pixels overlapping it. It is built from the source
     * bitmap, then getScaledBitmap is called with the target size; the target must be no wider
     * than the source because the per-column accumulators are sized by srcWidth.
     */
    public static class AreaAveragingScale {

        private int srcWidth; // 源图宽
        private int srcHeight; // 源图高
        private int destWidth; // 目标图宽
        private int destHeight; //目标图高

        /**
         * Source pixels as ARGB ints, row-major with stride srcWidth; setPixelColor also writes
         * finished output rows into it.
         */
        protected int[] colorArray; // 存储图片的像素点数组

        /**
         * One accumulator per output column, reused for every output row; colors are summed
         * premultiplied by alpha.
         */
        float[] reds; //图片红色数组
        float[] greens; //图片绿色数组
        float[] blues; //图片蓝色数组
        float[] alphas; //图片透明度数组

        /**
         * @param pImg 需要缩放的图片对象(原图）
         */
        public AreaAveragingScale(Bitmap pImg) {
            this.srcWidth = pImg.getWidth();
            this.srcHeight = pImg.getHeight();
            // The whole source is held at once: a 2000×1500 source needs 3,000,000 ints, about 12
            // MB.
            colorArray = new int[srcWidth * srcHeight];

            //参数offset 表示第一个读出的像素在color[]中的位置。
            // 参数stride表示边沿像素之间有几个颜色代表像素，一定要大于等于图片宽度。
            //参数x表示从图片中那一列开始读。参数y表示从第几行开始读。
            pImg.getPixels(colorArray, 0, srcWidth, 0, 0, srcWidth, srcHeight);
            //循环每一个像素点 进行计算处理
            for (int j = 0; j < srcHeight; j++) {
                for (int i = 0; i < srcWidth; i++) {
                    colorArray[j * srcWidth + i] = (colorArray[j * srcWidth + i] >> 24 & 0xff) << 24
                            | (colorArray[j * srcWidth + i] >> 16 & 0xff) << 16
                            | ((colorArray[j * srcWidth + i]) >> 8 & 0xff) << 8
                            | (colorArray[j * srcWidth + i]) & 0xff;


                }
            }
        }

        /**
         * @param pDestWidth  输出图片的宽
         * @param pDestHeight 输出图片的高
         * @return
         */
        public Bitmap getScaledBitmap(int pDestWidth, int pDestHeight) {

            this.destWidth = pDestWidth;
            this.destHeight = pDestHeight;


            reds = new float[srcWidth];
            greens = new float[srcWidth];
            blues = new float[srcWidth];
            alphas = new float[srcWidth];

            // 给定的设置项创建一个空位图图片
            Bitmap bm = Bitmap.createBitmap(pDestWidth, pDestHeight, Bitmap.Config.ARGB_8888);
            // The whole source is processed as one block from (0,0) into bm.
            accumPixels(0, 0, srcWidth, srcHeight, bm); //计算每行中每个像素的red 值，green 值，alpha 值。
            return bm;
        }

        //按面积累加原图像素点对输出图片每个像素点的影响
        private void accumPixels(int pSrcX, int pSrcY, int pSrcW, int pSrcH, Bitmap pRaster) {

            // lDestYLeft counts the units still unused in source row lSrcY (destHeight per source
            // row), and lSrcYLeft the units still missing from output row lDestY (srcHeight per
            // output row).
            int lDestYLeft = destHeight;
            int lSrcY = pSrcY;
            int lSrcYLeft = 0;
            int lDestY = 0;

            while (lSrcY < pSrcY + pSrcH) {
                float lSrcA = 0.0f;
                //全新计算新的一行
                if (lSrcYLeft == 0) {
                    //初始化rgba数组，对接下来的计算做准备
                    for (int lDestX = 0; lDestX < destWidth; lDestX++) {
                        blues[lDestX] = 0.0f;
                        greens[lDestX] = 0.0f;
                        reds[lDestX] = 0.0f;
                        alphas[lDestX] = 0.0f;
                    }
                    // A new output row needs srcHeight vertical units before calcRow may emit it.
                    lSrcYLeft = srcHeight;
                }

                //本次参与计算的高度
                int lDy;
                // lDy is the vertical overlap of the current source and output rows. With
                // srcHeight 4 and destHeight 2, source row 0 gives 2 units to output row 0, source
                // row 1 the other 2, and output row 0 is then emitted with weight 4.
                if (lDestYLeft < lSrcYLeft) {
                    lDy = lDestYLeft;
                } else {
                    lDy = lSrcYLeft;
                }

                // The same scheme runs across each row: an output column takes srcWidth units and
                // a source pixel supplies destWidth. For srcWidth 3, destWidth 2, pixel 0 gives 2
                // units to column 0, pixel 1 gives 1 each to columns 0 and 1, and pixel 2 gives 2
                // to column 1, so each column totals 3.
                int lDestXLeft = srcWidth;
                float lSrcR = 0.0f;
                float lSrcG = 0.0f;
                float lSrcB = 0.0f;
                int lSrcX = 0;
                int lSrcXLeft = 0;
                int lDestX = 0;

                while (lSrcX < pSrcW) {
                    //读取新的原图像素点
                    if (lSrcXLeft == 0) {
                        lSrcXLeft = destWidth;
                        lSrcA = getAComponent(lSrcX, lSrcY);
                        lSrcR = getRComponent(lSrcX, lSrcY);
                        lSrcG = getGComponent(lSrcX, lSrcY);
                        lSrcB = getBComponent(lSrcX, lSrcY);
                        //存在透明度时按透明度预乘颜色值
                        if (lSrcA != 255f) {
                            // calcRow divides these sums by the summed alpha / 255 to undo the
                            // premultiplication.
                            float lAlphaFactor = lSrcA / 255f;
                            lSrcR *= lAlphaFactor;
                            lSrcG *= lAlphaFactor;
                            lSrcB *= lAlphaFactor;
                        }
                    }

                    //本次参与计算的宽度
                    int lDx;
                    if (lSrcXLeft < lDestXLeft) {
                        lDx = lSrcXLeft;
                    } else {
                        lDx = lDestXLeft;
                    }

                    //宽 * 高 长方形面积
                    float lArea = (float) lDx * lDy;
                    // Every channel is weighted by its overlap area, so an output pixel's weights
                    // total srcWidth * srcHeight.
                    this.alphas[lDestX] += lArea * lSrcA;
                    this.reds[lDestX] += lArea * lSrcR;
                    this.greens[lDestX] += lArea * lSrcG;
                    this.blues[lDestX] += lArea * lSrcB;

                    // A source pixel advances only once all its destWidth units are used, and a
                    // column only once it has received srcWidth units.
                    lSrcXLeft -= lDx;
                    if (lSrcXLeft == 0) {
                        lSrcX++;
                    }

                    lDestXLeft -= lDx;
                    if (lDestXLeft == 0) {
                        lDestX++;
                        lDestXLeft = srcWidth;
                    }
                }

                lSrcYLeft -= lDy;
                if (lSrcYLeft == 0) {
                    //一行累加完成 输出到目标图片
                    do {
                        // When shrinking, lDy stays below srcHeight, so this emits one row; lDy
                        // equals srcHeight only when a whole output row fits inside one source
                        // row, and then one source row emits several output rows.
                        calcRow(lDestY, pRaster);
                        lDestY++;
                        lDestYLeft -= lDy;
                    } while (lDestYLeft >= lDy && lDy == srcHeight);
                } else {
                    lDestYLeft -= lDy;
                }
                // Once source row lSrcY has no units left, the next source row starts with
                // destHeight units.
                if (lDestYLeft == 0) {
                    lDestYLeft = destHeight;
                    lSrcY++;
                }
            }
        }


        private void calcRow(int pDestY, Bitmap pRaster) {
            // Each output pixel has gathered srcWidth * srcHeight units of weight, so dividing by
            // this gives the mean.
            float lPixelCount = (float) srcWidth * srcHeight;
            for (int i = 0; i < srcWidth; i++) {
                int lRComp, lGComp, lBComp, lA;
                lA = Math.round(alphas[i] / lPixelCount);
                float lFactor;
                // For alpha 0 or 255 the colors are divided by the weight total; for partial alpha
                // they are divided by the summed alpha / 255, turning premultiplied sums back into
                // plain color. Two equal-area pixels, red 200 at alpha 255 and red 0 at alpha 0,
                // give alpha 128 and red 200 rather than 100.
                if (lA <= 0) {
                    lFactor = lPixelCount;
                    lA = 0;
                } else if (lA >= 255) {
                    lFactor = lPixelCount;
                    lA = 255;
                } else {
                    lFactor = (alphas[i]) / 255f;
                }
                lRComp = Math.round(reds[i] / lFactor);
                lGComp = Math.round(greens[i] / lFactor);
                lBComp = Math.round(blues[i] / lFactor);
                if (lRComp < 0)
                    lRComp = 0;
                else if (lRComp > 255)
                    lRComp = 255;
                if (lGComp < 0)
                    lGComp = 0;
                else if (lGComp > 255)
                    lGComp = 255;
                if (lBComp < 0)
                    lBComp = 0;
                else if (lBComp > 255)
                    lBComp = 255;

                setPixelColor(pRaster, i, pDestY, lRComp, lGComp, lBComp, lA);
            }
        }

        private void setPixelColor(Bitmap pRaster,
                                   int pX, int pY, int pRed, int pGreen, int pBlue, int pAlpha) {
            // Channels are already clamped to 0..255, so adding the shifted values packs them as a
            // bitwise OR would.
            int i = (pAlpha << 24) + (pRed << 16) + (pGreen << 8) + (pBlue);
            colorArray[pY * srcWidth + pX] = i;
            // Only coordinates inside the output bitmap reach it; colorArray receives every column
            // up to srcWidth in row pY, which, when shrinking, has already been fully read as
            // source.
            if (pX < destWidth && pY < destHeight) {
                pRaster.setPixel(pX, pY, this.colorArray[pY * srcWidth + pX]);
            }

        }

        private int getAComponent(int pX, int pY) {
            // The unsigned shift keeps alpha in 0..255; a signed shift would turn alpha above 127
            // negative.
            return (colorArray[pY * srcWidth + pX] & 0xff000000) >>> 24;
        }

        private int getRComponent(int pX, int pY) {
            return (colorArray[pY * srcWidth + pX] & 0x00ff0000) >>> 16;
        }

        private int getGComponent(int pX, int pY) {
            return (colorArray[pY * srcWidth + pX] & 0x0000ff00) >>> 8;
        }

        private int getBComponent(int pX, int pY) {
            return (colorArray[pY * srcWidth + pX] & 0x000000ff);
        }

    }

}
