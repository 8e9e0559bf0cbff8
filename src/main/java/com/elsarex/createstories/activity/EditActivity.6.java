package com.elsarex.createstories.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elsarex.createstories.Contains;
import com.elsarex.createstories.R;
import com.elsarex.createstories.StoryModify;
import com.elsarex.createstories.adapter.FontAdapter;
import com.elsarex.createstories.data.Font;
import com.elsarex.createstories.data.Story;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class EditActivity extends AppCompatActivity {

	private StickerView sticker1, sticker2, sticker3, sticker4, sticker5, 
						sticker6, sticker7, sticker8, sticker9, sticker10,
						sticker11, sticker12, sticker13, sticker14, sticker15, 
						sticker16, sticker17, sticker18, sticker19, sticker20,
						sticker21, sticker22, sticker23, sticker24, sticker25, 
						sticker26, sticker29, sticker30;
	private String nameStory, layout;
	private Story mStory;
	private StoryModify storyModify;
	private Dialog dialog, dialogText;
	private LinearLayout lyColor, lyKeyboard, lyMenu;

	private ArrayList<String> listImageStory;
	private String[] listChoose;
	private int heightDiff ;
	private boolean isColor;
	private boolean wasOpened;
	private EditText edText;
	private FontAdapter fontAdapter;
	private View.OnClickListener lsText;
	private View.OnClickListener lsSave;

	private final int EstimatedKeyboardDP;

	private void showDialogText(final StickerView sticker, String content) {
		dialogText = new Dialog(EditActivity.this);
		dialogText.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogText.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialogText.setContentView(R.layout.dialog_text);
		dialogText.setCancelable(false);

		ImageView imgClose = (ImageView) dialogText.findViewById(R.id.imClose);
		TextView tvNo = (TextView) dialogText.findViewById(R.id.tvNo);
		TextView tvYes = (TextView) dialogText.findViewById(R.id.tvYes);

		edText = (EditText) dialogText.findViewById(R.id.edText);
		edText.setText(content);

		// A one-element array so the anonymous listeners can change the chosen font; an empty
		// string means no font was picked and the sticker keeps its current typeface.
		String[] mFont = {""};

		edText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The font click listener is installed again on every text change, so picking a
				// font only takes effect after the text has been edited at least once in this
				// dialog.
				fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
					@Override
					public void onClickItem(Font m) {
						edText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/"+m.getFont()));
						mFont[0] = m.getFont();
					}
				});
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});


		imgClose.setOnClickListener(lsText);
		tvNo.setOnClickListener(lsText);
		tvYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((TextSticker) sticker.getCurrentSticker()).setText(edText.getText().toString()).resizeText();
				// A font is applied only when one was picked; otherwise "fonts/" alone would be
				// passed to the asset loader.
				if(mFont[0].length()>0) {
					((TextSticker) sticker.getCurrentSticker()).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + mFont[0]));
				}
					sticker.replace(sticker.getCurrentSticker());
					sticker.invalidate();
					hideKeyboard(EditActivity.this);
					dialogText.dismiss();
			}
		});

		dialogText.show();
	}

	/**
	 * Order matters: the sticker is locked before the drawing cache is captured, and the saved
	 * file path is read only after saveImageBitmap has appended it.
	 */
	private void saveImage(View view) {
			saveSticker(layout);

			view.setDrawingCacheEnabled(true);
			view.buildDrawingCache();

			saveImageBitmap(view.getDrawingCache());
			// Takes the last entry, which is the new file only if the write succeeded; on failure
			// it is the previous picture, or an empty list throws here.
			mStory.setImage(listImageStory.get(listImageStory.size() - 1));
			storyModify.updateStory(mStory);

			// Only paths containing "cache" are removed, so chosen source images outside the cache
			// directory are kept.
			for (String aListChoose : listChoose) {
				if (aListChoose.contains("cache"))
					deleteDir(aListChoose);
			}
	}

	/**
	 * Locks the sticker view of the given template so it stops taking touches; unknown names and
	 * templates 27 and 28 fall through with nothing locked.
	 */
	private void saveSticker(String name) {
		switch (name) {
			case "Template 1.png":
				if (sticker1 != null)
					sticker1.setLocked(true);
				break;
			case "Template 2.png":
				if (sticker2 != null)
					sticker2.setLocked(true);
				break;
			case "Template 3.png":
				if (sticker3 != null)
					sticker3.setLocked(true);
				break;
			case "Template 4.png":
				if (sticker4 != null)
					sticker4.setLocked(true);
				break;
			case "Template 5.png":
				if (sticker5 != null)
					sticker5.setLocked(true);
				break;
			case "Template 6.png":
				if (sticker6 != null)
					sticker6.setLocked(true);
				break;

			case "Template 7.png":
				if (sticker7 != null)
					sticker7.setLocked(true);
				break;
			case "Template 8.png":
				if (sticker8 != null)
					sticker8.setLocked(true);
				break;
			case "Template 9.png":
				if (sticker9 != null)
					sticker9.setLocked(true);
				break;
			case "Template 10.png":
				if (sticker10 != null)
					sticker10.setLocked(true);
				break;
			case "Template 11.png":
				if (sticker11 != null)
					sticker11.setLocked(true);
				break;
			case "Template 12.png":
				if (sticker12 != null)
					sticker12.setLocked(true);
				break;

			case "Template 13.png":
				if (sticker13 != null)
					sticker13.setLocked(true);

				break;
			case "Template 14.png":
				if (sticker14 != null)
					sticker14.setLocked(true);
				break;
			case "Template 15.png":
				if (sticker15 != null)
					sticker15.setLocked(true);
				break;
			case "Template 16.png":
				if (sticker16 != null)
					sticker16.setLocked(true);
				break;
			case "Template 17.png":
				if (sticker17 != null)
					sticker17.setLocked(true);
				break;
			case "Template 18.png":
				if (sticker18 != null)
					sticker18.setLocked(true);
				break;

			case "Template 19.png":
				if (sticker19 != null)
					sticker19.setLocked(true);
				break;
			case "Template 20.png":
				if (sticker20 != null)
					sticker20.setLocked(true);
				break;
			case "Template 21.png":
				if (sticker21 != null)
					sticker21.setLocked(true);
				break;
			case "Template 22.png":
				if (sticker22 != null)
					sticker22.setLocked(true);
				break;
			case "Template 23.png":
				if (sticker23 != null)
					sticker23.setLocked(true);
				break;
			case "Template 24.png":
				if (sticker24 != null)
					sticker24.setLocked(true);
				break;

			case "Template 25.png":
				if (sticker25 != null)
					sticker25.setLocked(true);
				break;
			case "Template 26.png":
				if (sticker26 != null)
					sticker26.setLocked(true);
				break;
			case "Template 29.png":
				if (sticker29 != null)
					sticker29.setLocked(true);
				break;
			case "Template 30.png":
				if (sticker30 != null)
					sticker30.setLocked(true);
				break;

		}
	}

	@Override
	public void onBackPressed() {
		showDialogSave(true);
	}


	/**
	 * isBack decides what "No" does: leave the screen and delete cached picks when true, or just
	 * close the dialog when false.
	 */
	private void showDialogSave(final boolean isBack) {

		dialog = new Dialog(EditActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_save_detail);
		dialog.setCancelable(false);

		ImageView imgClose = (ImageView) dialog.findViewById(R.id.imClose);
		TextView tvNo = (TextView) dialog.findViewById(R.id.tvNo);
		TextView tvYes = (TextView) dialog.findViewById(R.id.tvYes);

		imgClose.setOnClickListener(lsSave);
		tvYes.setOnClickListener(lsSave);
		tvNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isBack) {
					dialog.dismiss();
					finish();
					for (String aListChoose : listChoose) {
						if (aListChoose.contains("cache"))
							deleteDir(aListChoose);
					}
				}else
					dialog.dismiss();
			}
		});
		dialog.show();
	}

	public void saveImageBitmap(Bitmap bitmap) {
		String path = getCacheDir().getAbsolutePath();
		File dir = new File(path+ "/" + nameStory);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The list is reloaded from disk, so the count and file index follow the pictures already
		// stored for this story.
		listImageStory = Contains.getListPicture(this, nameStory);
		int count = listImageStory.size();
		String name;
		// Zero-pads the index to three digits, e.g. 7 gives Photo007.jpg and 42 gives
		// Photo042.jpg; from 1000 on the name simply grows longer.
		if (count < 10)
			name = "Photo00" + count + ".jpg";
		else if (10 <= count && count < 100)
			name = "Photo0" + count + ".jpg";
		else
			name = "Photo" + count + ".jpg";
		File file = new File(dir, name);

		try {
			FileOutputStream out = new FileOutputStream(file);
			// Quality 100 is the highest JPEG setting; compression is still lossy.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			// The path is added only after the stream is closed without error, so a failed write
			// leaves the list unchanged.
			listImageStory.add(dir + "/" + name);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public final void setKeyboardListener() {
		final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					private final Rect r = new Rect();

					@Override
					public void onGlobalLayout() {
						// Treat the keyboard as open when the hidden part of the root view reaches the threshold
						int thresholdPixel = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
								EstimatedKeyboardDP, activityRootView.getResources().getDisplayMetrics());
						activityRootView.getWindowVisibleDisplayFrame(r);
						// The root view's full height minus the visible window frame is the part
						// covered by the keyboard or system bars; for example 1920 - 1200 = 720
						// pixels.
						heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
						boolean isOpen = heightDiff >= thresholdPixel;
						// Layout fires often; returning when the state is unchanged keeps the
						// panels from being toggled on every pass, so only open/close transitions
						// swap them.
						if (isOpen == wasOpened) {
							return;
						}
						wasOpened = isOpen;
						if (wasOpened) {
							lyKeyboard.setVisibility(View.VISIBLE);
							lyMenu.setVisibility(View.GONE);
							lyColor.setVisibility(View.GONE);
							isColor = false;
						} else {
							lyMenu.setVisibility(View.VISIBLE);
							lyKeyboard.setVisibility(View.GONE);
						}

					}
				});
	}


	/**
	 * Falls back to a new unattached View when nothing has focus; its window token is null and the
	 * call then has no window to act on.
	 */
	public static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		if (view == null) {
			view = new View(activity);
		}
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Despite the name this fades the view in, from transparent to opaque over one second.
	 */
	private void animHide(View v) {
		Animation animation2 = new AlphaAnimation(0f, 1f);
		animation2.setInterpolator(new DecelerateInterpolator());
		animation2.setDuration(1000);
		v.setAnimation(animation2);
	}

	/**
	 * Despite the name this fades the view out, starting after a one-second delay and lasting one
	 * second.
	 */
	private void animShow(View v) {
		Animation animation2 = new AlphaAnimation(1f, 0f);
		animation2.setInterpolator(new AccelerateInterpolator());
		animation2.setStartOffset(1000);
		animation2.setDuration(1000);
		v.setAnimation(animation2);
	}

	/**
	 * Deletes a single file or an empty directory only; the result of delete is not checked.
	 */
	public void deleteDir(String path){
		File f = new File(path);
		f.delete();
	}
}
