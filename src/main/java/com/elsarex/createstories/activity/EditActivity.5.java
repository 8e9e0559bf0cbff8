package com.elsarex.createstories.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.PhotoView;

// Handles the results returned to the activity: it takes the picked image or the
// chosen library file and places it into the matching photo view.
public class EditActivity extends AppCompatActivity {
    /**
     * Holds one string per slot of the current layout: a content URI string for gallery picks, or
     * a file path for library picks. Slots go up to 4, so layouts 11, 24 and 30 write index 3, and
     * the array must have at least four entries before such a result arrives.
     */
    private String[] listChoose;

    private PhotoView imLay1, imLay2, imLay3_1, imLay3_2, imLay4_1, imLay4_2, imLay5, imLay6_1, imLay6_2, imLay7, imLay8_1, imLay8_2, imLay9,
            imLay10_1, imLay10_2, imLay11_1, imLay11_2, imLay11_3, imLay11_4, imLay12_1, imLay12_2, imLay13, imLay14, imLay15, imLay16, imLay17_1,
            imLay18_1, imLay18_2, imLay19_1, imLay19_2, imLay20_1, imLay20_2, imLay20_3, imLay21_1, imLay22_1, imLay23_1, imLay24_1, imLay24_2, imLay24_3, imLay24_4,
            imLay25_1, imLay26_1, imLay26_2, imLay29_1, imLay30_1, imLay30_2, imLay30_3, imLay30_4;

    /**
     * Each result carries a request code that names the target view. For gallery picks, a
     * single-photo layout uses its layout number, and a multi-photo layout uses layout times ten
     * plus slot: 31 is layout 3 slot 1, and 244 is layout 24 slot 4. Library picks add an offset.
     * Layouts 1, 2, 5, 7 and 9 use 500 plus the layout number, so 505 is layout 5. Other
     * single-photo layouts use 1000 plus the layout number, so 1014 is layout 14. Multi-photo
     * layouts below 10 use 1000 plus layout times ten plus slot, so 1042 is layout 4 slot 2.
     * Multi-photo layouts from 10 up use 10000 plus layout times ten plus slot, so 10203 is layout
     * 20 slot 3. A new code has to fit this scheme and must not equal any existing case, or it
     * will silently feed the wrong view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results are handled. A cancelled pick leaves both listChoose and every
        // view unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                /*  (1) Get Image */
                case 1:  //Keterangan: 1 = no. layout, 0 = urutan gambar
                    Uri uri = data.getData();
                    // The slot's listChoose entry is written at once. The bitmap arrives later, so
                    // the stored string can already point at an image that has not loaded, or
                    // never loads. The index is the slot number minus one.
                    listChoose[0] = uri.toString();
                    // The load runs asynchronously. The view is filled only when onResourceReady
                    // is called, so any code that runs right after this switch still sees the old
                    // image.
                    Glide.with(this)
                            .load(uri)
                            .asBitmap()
                            .centerCrop()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (2) Get Image */
                case 2:
                    Uri uri2 = data.getData();
                    listChoose[0] = uri2.toString();
                    Glide.with(this)
                            .load(uri2)
                            .asBitmap()
                            .centerCrop()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (3) Get Image */
                case 31:
                    Uri uri3_1 = data.getData();
                    listChoose[0] = uri3_1.toString();
                    Glide.with(this)
                            .load(uri3_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay3_1.setImageBitmap(resource);
                                }
                            });
                    break;

                case 32:
                    Uri uri3_2 = data.getData();
                    // The second slot of a layout always maps to index 1.
                    listChoose[1] = uri3_2.toString();
                    Glide.with(this)
                            .load(uri3_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay3_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (4) Get Image */
                case 41:
                    Uri uri4_1 = data.getData();
                    listChoose[0] = uri4_1.toString();
                    Glide.with(this)
                            .load(uri4_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay4_1.setImageBitmap(resource);
                                }
                            });
                    break;

                case 42:
                    Uri uri4_2 = data.getData();
                    listChoose[1] = uri4_2.toString();
                    Glide.with(this)
                            .load(uri4_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay4_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (5) Get Image */
                case 5:
                    Uri uri5 = data.getData();
                    listChoose[0] = uri5.toString();
                    Glide.with(this)
                            .load(uri5)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay5.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (6) Get Image */
                case 61:
                    Uri uri6_1 = data.getData();
                    listChoose[0] = uri6_1.toString();
                    Glide.with(this)
                            .load(uri6_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay6_1.setImageBitmap(resource);
                                }
                            });
                    break;

                case 62:
                    Uri uri6_2 = data.getData();
                    listChoose[1] = uri6_2.toString();
                    Glide.with(this)
                            .load(uri6_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay6_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (7) Get Image */
                case 7:
                    Uri uri7 = data.getData();
                    listChoose[0] = uri7.toString();
                    Glide.with(this)
                            .load(uri7)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay7.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (8) Get Image */
                case 81:
                    Uri uri8_1 = data.getData();
                    listChoose[0] = uri8_1.toString();
                    Glide.with(this)
                            .load(uri8_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay8_1.setImageBitmap(resource);
                                }
                            });
                    break;

                case 82:
                    Uri uri8_2 = data.getData();
                    listChoose[1] = uri8_2.toString();
                    Glide.with(this)
                            .load(uri8_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay8_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (9) Get Image */
                case 9:
                    Uri uri9 = data.getData();
                    listChoose[0] = uri9.toString();
                    Glide.with(this)
                            .load(uri9)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay9.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (10) Get Image */
                case 101:
                    Uri uri10_1 = data.getData();
                    listChoose[0] = uri10_1.toString();
                    Glide.with(this)
                            .load(uri10_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay10_1.setImageBitmap(resource);
                                }
                            });
                    break;

                case 102:
                    Uri uri10_2 = data.getData();
                    listChoose[1] = uri10_2.toString();
                    Glide.with(this)
                            .load(uri10_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay10_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (11) Get Image */
                case 111:
                    Uri uri11_1 = data.getData();
                    listChoose[0] = uri11_1.toString();
                    Glide.with(this)
                            .load(uri11_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay11_1.setImageBitmap(resource);
                                }
                            });
                    break;

                case 112:
                    Uri uri11_2 = data.getData();
                    listChoose[1] = uri11_2.toString();
                    Glide.with(this)
                            .load(uri11_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay11_2.setImageBitmap(resource);
                                }
                            });
                    break;

                case 113:
                    Uri uri11_3 = data.getData();
                    // Layout 11 has four slots, which fill indexes 0 to 3.
                    listChoose[2] = uri11_3.toString();
                    Glide.with(this)
                            .load(uri11_3)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay11_3.setImageBitmap(resource);
                                }
                            });
                    break;

                case 114:
                    Uri uri11_4 = data.getData();
                    // This writes the fourth entry, so listChoose needs length 4 here.
                    listChoose[3] = uri11_4.toString();
                    Glide.with(this)
                            .load(uri11_4)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay11_4.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (12) Get Image */
                case 121:
                    Uri uri12_1 = data.getData();
                    listChoose[0] = uri12_1.toString();
                    Glide.with(this)
                            .load(uri12_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay12_1.setImageBitmap(resource);
                                }
                            });
                    break;

                case 122:
                    Uri uri12_2 = data.getData();
                    listChoose[1] = uri12_2.toString();
                    Glide.with(this)
                            .load(uri12_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay12_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (13) Get Image */
                case 13:
                    Uri uri13 = data.getData();
                    listChoose[0] = uri13.toString();
                    Glide.with(this)
                            .load(uri13)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay13.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (14) Get Image */
                case 14:
                    Uri uri14 = data.getData();
                    listChoose[0] = uri14.toString();
                    Glide.with(this)
                            .load(uri14)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay14.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (15) Get Image */
                case 15:
                    Uri uri15 = data.getData();
                    listChoose[0] = uri15.toString();
                    Glide.with(this)
                            .load(uri15)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay15.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (16) Get Image */
                case 16:
                    Uri uri16 = data.getData();
                    listChoose[0] = uri16.toString();
                    Glide.with(this)
                            .load(uri16)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay16.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (17) Get Image */
                case 17:
                    // Layout 17 has a single view, so it uses the plain layout number as its code,
                    // even though the field carries a _1 suffix.
                    Uri uri17_1 = data.getData();
                    listChoose[0] = uri17_1.toString();
                    Glide.with(this)
                            .load(uri17_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay17_1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (18) Get Image */
                case 181:
                    Uri uri18_1 = data.getData();
                    listChoose[0] = uri18_1.toString();
                    Glide.with(this)
                            .load(uri18_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay18_1.setImageBitmap(resource);
                                }
                            });
                    break;

                case 182:
                    Uri uri18_2 = data.getData();
                    listChoose[1] = uri18_2.toString();
                    Glide.with(this)
                            .load(uri18_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay18_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (19) Get Image */
                case 191:
                    Uri uri19_1 = data.getData();
                    listChoose[0] = uri19_1.toString();
                    Glide.with(this)
                            .load(uri19_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay19_1.setImageBitmap(resource);
                                }
                            });
                    break;

                case 192:
                    Uri uri19_2 = data.getData();
                    listChoose[1] = uri19_2.toString();
                    Glide.with(this)
                            .load(uri19_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay19_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (20) Get Image */
                case 201:
                    Uri uri20_1 = data.getData();
                    listChoose[0] = uri20_1.toString();
                    Glide.with(this)
                            .load(uri20_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay20_1.setImageBitmap(resource);
                                }
                            });
                    break;

                case 202:
                    Uri uri20_2 = data.getData();
                    listChoose[1] = uri20_2.toString();
                    Glide.with(this)
                            .load(uri20_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay20_2.setImageBitmap(resource);
                                }
                            });
                    break;

                case 203:
                    Uri uri20_3 = data.getData();
                    listChoose[2] = uri20_3.toString();
                    Glide.with(this)
                            .load(uri20_3)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay20_3.setImageBitmap(resource);
                                }
                            });
                    break;

                /*  (21) Get Image */
                case 21:
                    // Like layout 17, layouts 21, 22, 23, 25 and 29 use the bare layout number as
                    // their code and fill index 0.
                    Uri uri21_1 = data.getData();
                    listChoose[0] = uri21_1.toString();
                    Glide.with(this)
                            .load(uri21_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay21_1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (22) Get Image */
                case 22:
                    Uri uri22_1 = data.getData();
                    listChoose[0] = uri22_1.toString();
                    Glide.with(this)
                            .load(uri22_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay22_1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (23) Get Image */
                case 23:
                    Uri uri23_1 = data.getData();
                    listChoose[0] = uri23_1.toString();
                    Glide.with(this)
                            .load(uri23_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay23_1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (24) Get Image */
                case 241:
                    // Layouts 24 and 30 each have four slots, coded 241 to 244 and 301 to 304.
                    Uri uri24_1 = data.getData();
                    listChoose[0] = uri24_1.toString();
                    Glide.with(this)
                            .load(uri24_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay24_1.setImageBitmap(resource);
                                }
                            });
                    break;

                case 242:
                    Uri uri24_2 = data.getData();
                    listChoose[1] = uri24_2.toString();
                    Glide.with(this)
                            .load(uri24_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay24_2.setImageBitmap(resource);
                                }
                            });
                    break;

                case 243:
                    Uri uri24_3 = data.getData();
                    listChoose[2] = uri24_3.toString();
                    Glide.with(this)
                            .load(uri24_3)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay24_3.setImageBitmap(resource);
                                }
                            });
                    break;

                case 244:
                    Uri uri24_4 = data.getData();
                    listChoose[3] = uri24_4.toString();
                    Glide.with(this)
                            .load(uri24_4)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay24_4.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (25) Get Image */
                case 25:
                    Uri uri25_1 = data.getData();
                    listChoose[0] = uri25_1.toString();
                    Glide.with(this)
                            .load(uri25_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay25_1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (26) Get Image */
                case 261:
                    Uri uri26_1 = data.getData();
                    listChoose[0] = uri26_1.toString();
                    Glide.with(this)
                            .load(uri26_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay26_1.setImageBitmap(resource);
                                }
                            });
                    break;

                case 262:
                    Uri uri26_2 = data.getData();
                    listChoose[1] = uri26_2.toString();
                    Glide.with(this)
                            .load(uri26_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay26_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (29) Get Image */
                case 29:
                    Uri uri29_1 = data.getData();
                    listChoose[0] = uri29_1.toString();
                    Glide.with(this)
                            .load(uri29_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay29_1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (30) Get Image */
                case 301:
                    Uri uri30_1 = data.getData();
                    listChoose[0] = uri30_1.toString();
                    Glide.with(this)
                            .load(uri30_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay30_1.setImageBitmap(resource);
                                }
                            });
                    break;

                case 302:
                    Uri uri30_2 = data.getData();
                    listChoose[1] = uri30_2.toString();
                    Glide.with(this)
                            .load(uri30_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay30_2.setImageBitmap(resource);
                                }
                            });
                    break;

                case 303:
                    Uri uri30_3 = data.getData();
                    listChoose[2] = uri30_3.toString();
                    Glide.with(this)
                            .load(uri30_3)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay30_3.setImageBitmap(resource);
                                }
                            });
                    break;

                case 304:
                    Uri uri30_4 = data.getData();
                    listChoose[3] = uri30_4.toString();
                    Glide.with(this)
                            .load(uri30_4)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay30_4.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (1) LOAD LIBRARY */
                case 501:
                    // The library screen returns a file path under the "result" extra. That key
                    // must match what the library screen puts in its result intent.
                    String tuk1 = data.getStringExtra("result");
                    // If the path cannot be decoded, decodeFile returns null, and
                    // setImageBitmap(null) leaves the view empty while listChoose still holds the
                    // path.
                    Bitmap bitmap1 = BitmapFactory.decodeFile(tuk1);
                    // Library picks store the raw file path, while gallery picks store a URI
                    // string. Anything reading listChoose has to accept both forms.
                    listChoose[0] = tuk1;
                    imLay1.setImageBitmap(bitmap1);
                    break;


                /*  (2) LOAD LIBRARY */
                case 502:
                    // This is the same path-based flow as layout 1. It decodes synchronously on
                    // the main thread, with no crop.
                    String tuk2 = data.getStringExtra("result");
                    listChoose[0] = tuk2;
                    imLay2.setImageBitmap(BitmapFactory.decodeFile(tuk2));
                    break;


                /*  (5) LOAD LIBRARY */
                case 505:
                    String tuk5 = data.getStringExtra("result");
                    listChoose[0] = tuk5;
                    imLay5.setImageBitmap(BitmapFactory.decodeFile(tuk5));
                    break;


                /*  (7) LOAD LIBRARY */
                case 507:
                    String tuk7_1 = data.getStringExtra("result");
                    listChoose[0] = tuk7_1;
                    imLay7.setImageBitmap(BitmapFactory.decodeFile(tuk7_1));
                    break;


                /*  (9) LOAD LIBRARY */
                case 509:
                    String tuk9 = data.getStringExtra("result");
                    listChoose[0] = tuk9;
                    imLay9.setImageBitmap(BitmapFactory.decodeFile(tuk9));
                    break;


                /*  (13) LOAD LIBRARY */
                case 1013:
                    // This code writes index 1 for single-view layout 13.
                    String tuk13 = data.getStringExtra("result");
                    listChoose[1] = tuk13;
                    imLay13.setImageBitmap(BitmapFactory.decodeFile(tuk13));
                    break;


                /*  (14) LOAD LIBRARY */
                case 1014:
                    String tuk14 = data.getStringExtra("result");
                    listChoose[0] = tuk14;
                    imLay14.setImageBitmap(BitmapFactory.decodeFile(tuk14));
                    break;


                /*  (15) LOAD LIBRARY */
                case 1015:
                    String tuk15 = data.getStringExtra("result");
                    listChoose[0] = tuk15;
                    imLay15.setImageBitmap(BitmapFactory.decodeFile(tuk15));
                    break;


                /*  (16) LOAD LIBRARY */
                case 1016:
                    String tuk16 = data.getStringExtra("result");
                    listChoose[0] = tuk16;
                    imLay16.setImageBitmap(BitmapFactory.decodeFile(tuk16));
                    break;


                /*  (17) LOAD LIBRARY */
                case 1017:
                    String tuk17_1 = data.getStringExtra("result");
                    listChoose[0] = tuk17_1;
                    imLay17_1.setImageBitmap(BitmapFactory.decodeFile(tuk17_1));
                    break;


                /*  (21) LOAD LIBRARY */
                case 1021:
                    // Single-photo layouts from 13 up take 1000 plus the layout number, for
                    // example 1021 for layout 21.
                    String tuk21_1 = data.getStringExtra("result");
                    listChoose[0] = tuk21_1;
                    imLay21_1.setImageBitmap(BitmapFactory.decodeFile(tuk21_1));
                    break;


                /*  (22) LOAD LIBRARY */
                case 1022:
                    String tuk22_1 = data.getStringExtra("result");
                    listChoose[0] = tuk22_1;
                    imLay22_1.setImageBitmap(BitmapFactory.decodeFile(tuk22_1));
                    break;


                /*  (23) LOAD LIBRARY */
                case 1023:
                    String tuk23_1 = data.getStringExtra("result");
                    listChoose[0] = tuk23_1;
                    imLay23_1.setImageBitmap(BitmapFactory.decodeFile(tuk23_1));
                    break;


                /*  (29) LOAD LIBRARY */
                case 1029:
                    String tuk29 = data.getStringExtra("result");
                    listChoose[0] = tuk29;
                    imLay29_1.setImageBitmap(BitmapFactory.decodeFile(tuk29));
                    break;


                /*  (3) LOAD LIBRARY */
                case 1031:
                    // Multi-photo layouts below 10 take 1000 plus layout times ten plus slot, for
                    // example 1031 for layout 3 slot 1.
                    String tuk3_1 = data.getStringExtra("result");
                    listChoose[0] = tuk3_1;
                    imLay3_1.setImageBitmap(BitmapFactory.decodeFile(tuk3_1));
                    break;

                case 1032:
                    String tuk3_2 = data.getStringExtra("result");
                    listChoose[1] = tuk3_2;
                    imLay3_2.setImageBitmap(BitmapFactory.decodeFile(tuk3_2));
                    break;


                /*  (4) LOAD LIBRARY */
                case 1041:
                    String tuk4_1 = data.getStringExtra("result");
                    listChoose[0] = tuk4_1;
                    imLay4_1.setImageBitmap(BitmapFactory.decodeFile(tuk4_1));
                    break;

                case 1042:
                    String tuk4_2 = data.getStringExtra("result");
                    listChoose[1] = tuk4_2;
                    imLay4_2.setImageBitmap(BitmapFactory.decodeFile(tuk4_2));
                    break;


                /*  (6) LOAD LIBRARY */
                case 1061:
                    String tuk6_1 = data.getStringExtra("result");
                    listChoose[0] = tuk6_1;
                    imLay6_1.setImageBitmap(BitmapFactory.decodeFile(tuk6_1));
                    break;

                case 1062:
                    String tuk6_2 = data.getStringExtra("result");
                    listChoose[1] = tuk6_2;
                    imLay6_2.setImageBitmap(BitmapFactory.decodeFile(tuk6_2));
                    break;


                /*  (8) LOAD LIBRARY */
                case 1081:
                    String tuk8_1 = data.getStringExtra("result");
                    listChoose[0] = tuk8_1;
                    imLay8_1.setImageBitmap(BitmapFactory.decodeFile(tuk8_1));
                    break;

                case 1082:
                    String tuk8_2 = data.getStringExtra("result");
                    listChoose[1] = tuk8_2;
                    imLay8_2.setImageBitmap(BitmapFactory.decodeFile(tuk8_2));
                    break;


                /*  (10) LOAD LIBRARY */
                case 10101:
                    // From layout 10 upward, layout times ten is already three digits, so the
                    // library offset becomes 10000 to keep the codes distinct. For example, 10101
                    // is layout 10 slot 1.
                    String tuk10_1 = data.getStringExtra("result");
                    listChoose[0] = tuk10_1;
                    imLay10_1.setImageBitmap(BitmapFactory.decodeFile(tuk10_1));
                    break;

                case 10102:
                    String tuk10_2 = data.getStringExtra("result");
                    listChoose[1] = tuk10_2;
                    imLay10_2.setImageBitmap(BitmapFactory.decodeFile(tuk10_2));
                    break;


                /*  (11) LOAD LIBRARY */
                case 10111:
                    String tuk11_1 = data.getStringExtra("result");
                    listChoose[0] = tuk11_1;
                    imLay11_1.setImageBitmap(BitmapFactory.decodeFile(tuk11_1));
                    break;

                case 10112:
                    String tuk11_2 = data.getStringExtra("result");
                    listChoose[1] = tuk11_2;
                    imLay11_2.setImageBitmap(BitmapFactory.decodeFile(tuk11_2));
                    break;

                case 10113:
                    String tuk11_3 = data.getStringExtra("result");
                    listChoose[2] = tuk11_3;
                    imLay11_3.setImageBitmap(BitmapFactory.decodeFile(tuk11_3));
                    break;

                case 10114:
                    String tuk11_4 = data.getStringExtra("result");
                    listChoose[3] = tuk11_4;
                    imLay11_4.setImageBitmap(BitmapFactory.decodeFile(tuk11_4));
                    break;


                /*  (12) LOAD LIBRARY */
                case 10121:
                    String tuk12_1 = data.getStringExtra("result");
                    listChoose[0] = tuk12_1;
                    imLay12_1.setImageBitmap(BitmapFactory.decodeFile(tuk12_1));
                    break;

                case 10122:
                    String tuk12_2 = data.getStringExtra("result");
                    listChoose[1] = tuk12_2;
                    imLay12_2.setImageBitmap(BitmapFactory.decodeFile(tuk12_2));
                    break;


                /*  (18) LOAD LIBRARY */
                case 10181:
                    String tuk18_1 = data.getStringExtra("result");
                    listChoose[0] = tuk18_1;
                    imLay18_1.setImageBitmap(BitmapFactory.decodeFile(tuk18_1));
                    break;

                case 10182:
                    String tuk18_2 = data.getStringExtra("result");
                    listChoose[1] = tuk18_2;
                    imLay18_2.setImageBitmap(BitmapFactory.decodeFile(tuk18_2));
                    break;


                /*  (19) LOAD LIBRARY */
                case 10191:
                    String tuk19_1 = data.getStringExtra("result");
                    listChoose[0] = tuk19_1;
                    imLay19_1.setImageBitmap(BitmapFactory.decodeFile(tuk19_1));
                    break;

                case 10192:
                    String tuk19_2 = data.getStringExtra("result");
                    listChoose[1] = tuk19_2;
                    imLay19_2.setImageBitmap(BitmapFactory.decodeFile(tuk19_2));
                    break;


                /*  (20) LOAD LIBRARY */
                case 10201:
                    String tuk20_1 = data.getStringExtra("result");
                    listChoose[0] = tuk20_1;
                    imLay20_1.setImageBitmap(BitmapFactory.decodeFile(tuk20_1));
                    break;

                case 10202:
                    String tuk20_2 = data.getStringExtra("result");
                    listChoose[1] = tuk20_2;
                    imLay20_2.setImageBitmap(BitmapFactory.decodeFile(tuk20_2));
                    break;

                case 10203:
                    String tuk20_3 = data.getStringExtra("result");
                    listChoose[2] = tuk20_3;
                    imLay20_3.setImageBitmap(BitmapFactory.decodeFile(tuk20_3));
                    break;


                /*  (24) LOAD LIBRARY */
                case 10241:
                    String tuk24_1 = data.getStringExtra("result");
                    listChoose[0] = tuk24_1;
                    imLay24_1.setImageBitmap(BitmapFactory.decodeFile(tuk24_1));
                    break;

                case 10242:
                    String tuk24_2 = data.getStringExtra("result");
                    listChoose[1] = tuk24_2;
                    imLay24_2.setImageBitmap(BitmapFactory.decodeFile(tuk24_2));
                    break;

                case 10243:
                    String tuk24_3 = data.getStringExtra("result");
                    listChoose[2] = tuk24_3;
                    imLay24_3.setImageBitmap(BitmapFactory.decodeFile(tuk24_3));
                    break;

                case 10244:
                    String tuk24_4 = data.getStringExtra("result");
                    listChoose[3] = tuk24_4;
                    imLay24_4.setImageBitmap(BitmapFactory.decodeFile(tuk24_4));
                    break;


                /*  (25) LOAD LIBRARY */
                case 10251:
                    // Layout 25 has one view but uses the multi-slot form 10251 for library picks,
                    // while its gallery code is the bare 25.
                    String tuk25_1 = data.getStringExtra("result");
                    listChoose[0] = tuk25_1;
                    imLay25_1.setImageBitmap(BitmapFactory.decodeFile(tuk25_1));
                    break;


                /*  (26) LOAD LIBRARY */
                case 10261:
                    String tuk26_1 = data.getStringExtra("result");
                    listChoose[0] = tuk26_1;
                    imLay26_1.setImageBitmap(BitmapFactory.decodeFile(tuk26_1));
                    break;

                case 10262:
                    String tuk26_2 = data.getStringExtra("result");
                    listChoose[1] = tuk26_2;
                    imLay26_2.setImageBitmap(BitmapFactory.decodeFile(tuk26_2));
                    break;


                /*  (30) LOAD LIBRARY */
                case 10301:
                    String tuk30_1 = data.getStringExtra("result");
                    listChoose[0] = tuk30_1;
                    imLay30_1.setImageBitmap(BitmapFactory.decodeFile(tuk30_1));
                    break;

                case 10302:
                    String tuk30_2 = data.getStringExtra("result");
                    listChoose[1] = tuk30_2;
                    imLay30_2.setImageBitmap(BitmapFactory.decodeFile(tuk30_2));
                    break;

                case 10303:
                    String tuk30_3 = data.getStringExtra("result");
                    listChoose[2] = tuk30_3;
                    imLay30_3.setImageBitmap(BitmapFactory.decodeFile(tuk30_3));
                    break;

                // This is the last slot of layout 30 and writes index 3.
                case 10304:
                    String tuk30_4 = data.getStringExtra("result");
                    listChoose[3] = tuk30_4;
                    imLay30_4.setImageBitmap(BitmapFactory.decodeFile(tuk30_4));
                    break;
            }
        }
    }

}
