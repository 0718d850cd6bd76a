/*
 * Keeps one cover-flow thumbnail slot per image and fills the slots lazily around the current
 * position. The constructor reads the gallery sort preference once. In descending mode slot i maps
 * to list index count-i-1, so slot 0 shows the last image. loadFirstBitmaps must run before
 * getBitmapWithIndex or loadNextBitmap, because it creates the slot array and the fallback bitmap.
 * After that, as the position moves, loadNextBitmap fills the slot three ahead and refills the one
 * three behind, while recycleMemory frees the bitmaps four slots away on each side.
 */
package BandB.Lifestyle.Gallery.Multi.Touch;

import BandB.Lifestyle.Gallery.Multi.Touch.gallery.IImageList;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

public class CoverFlowBitmapsFactory {
    private String TAG = "KingsonLog";
    private Context mContext;
    private IImageList allImageList;
	private Bitmap toShowAllBitmaps[];
	private Bitmap defaultBitmap;
	private int numOfAllBitmaps = 0;
	private SharedPreferences spPreferences;
	private Boolean mIfAscending=true;

	public final int FIRSTLOADPICNUM=3;//第一次加载只加载前三张

	public CoverFlowBitmapsFactory(Context toContext,IImageList toImageList) {
		mContext=toContext;
		allImageList=toImageList;
		numOfAllBitmaps= allImageList.getCount();
		spPreferences=PreferenceManager.getDefaultSharedPreferences(mContext);
		int sort = 1;
		// "ascending" sets mIfAscending true, which maps slots straight to list indexes; any
		// other value mirrors them.
		sort = spPreferences.getString("pref_gallery_sort_key", "descending").equals("ascending")?1:2;

		if (sort==1) {
			mIfAscending=true;
		}
		else {
			mIfAscending=false;
		}
	}
	
	/**
	 * Index -1 selects the fallback picture. Any other index reads the array as is, so an unloaded
	 * slot returns null and a recycled slot returns the recycled bitmap.
	 */
	public Bitmap getBitmapWithIndex(int toIndex){
		Bitmap bitmapToReturn;
		if(toIndex==-1)
			bitmapToReturn = defaultBitmap;
		else {
			bitmapToReturn = toShowAllBitmaps[toIndex];
		}
		return bitmapToReturn;
	}
	
	/**
	 * Only the count changes here; the slot array keeps its old length until loadFirstBitmaps runs
	 * again.
	 */
	public void setImagelist(IImageList toImagelist){
		allImageList=toImagelist;
	    numOfAllBitmaps= allImageList.getCount();
	}
	
	public void loadFirstBitmaps(){
		defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nopicture);
		// The array is sized to the full count, but only the first min(3, count) slots are filled.
		// For example, count 10 in descending mode fills slots 0, 1 and 2 from list indexes 9, 8
		// and 7.
		toShowAllBitmaps = new Bitmap[numOfAllBitmaps];
			
			if (!mIfAscending) {
				if (numOfAllBitmaps>=FIRSTLOADPICNUM) {
					for (int i = 0; i < FIRSTLOADPICNUM; i++) {
						toShowAllBitmaps[i] = allImageList.getImageAt(allImageList.getCount()-i-1).thumbBitmap(false);
					}
				}
				else {
					for (int i = 0; i < numOfAllBitmaps; i++) {
						toShowAllBitmaps[i] = allImageList.getImageAt(allImageList.getCount()-i-1).thumbBitmap(false);
					}
				}
			}
			else {
				if (numOfAllBitmaps>=FIRSTLOADPICNUM) {
					for (int i = 0; i < FIRSTLOADPICNUM; i++) {
						toShowAllBitmaps[i] = allImageList.getImageAt(i).thumbBitmap(false);
					}
				}
				else {
					for (int i = 0; i < numOfAllBitmaps; i++) {
						toShowAllBitmaps[i] = allImageList.getImageAt(i).thumbBitmap(false);
					}
				}
			}
	}
	
	/**
	 * Example with count 10, ascending: position 5 reloads slot 2 from index 2 and loads slot 8
	 * from index 8. At position 8 the forward load is skipped because 8+3 is not below 10.
	 */
	public void loadNextBitmap(int position){
		if (!mIfAscending) {
			if (position>FIRSTLOADPICNUM-1) {
				toShowAllBitmaps[position-FIRSTLOADPICNUM]=allImageList.getImageAt(allImageList.getCount()-(position-FIRSTLOADPICNUM)-1).thumbBitmap(false);
			}
			if (position+1+FIRSTLOADPICNUM-1<numOfAllBitmaps) {
				toShowAllBitmaps[position+FIRSTLOADPICNUM]=allImageList.getImageAt(allImageList.getCount()-(position+FIRSTLOADPICNUM)-1).thumbBitmap(false);
			}
		}
		else {
			if (position>FIRSTLOADPICNUM-1) {
				toShowAllBitmaps[position-FIRSTLOADPICNUM]=allImageList.getImageAt(position-FIRSTLOADPICNUM).thumbBitmap(false);
			}
			if (position+1+FIRSTLOADPICNUM-1<numOfAllBitmaps) {
				toShowAllBitmaps[position+FIRSTLOADPICNUM]=allImageList.getImageAt(position+FIRSTLOADPICNUM).thumbBitmap(false);
			}
		}
	}

	public void recycleMemory(int position){
		//recycle the pictures 4 positions after and before position
		if (position+4+1<=numOfAllBitmaps) {
			if (toShowAllBitmaps[position+4]!=null) {
				if (!toShowAllBitmaps[position+4].isRecycled()) {
					toShowAllBitmaps[position+4].recycle();
				}
			}
		}

		if (position-4>=0) {
			if (toShowAllBitmaps[position-4]!=null) {
				if (!toShowAllBitmaps[position-4].isRecycled()) {
					toShowAllBitmaps[position-4].recycle();
				}
			}
		}
	}

	
	public int getNumOfAllBitmaps(){
		return numOfAllBitmaps;
	}
	

}
