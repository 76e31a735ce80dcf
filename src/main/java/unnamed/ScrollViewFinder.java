package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

   /**
    * Класс для поиска ScrollView у{@link View}.
    */
public class ScrollViewFinder extends ScrollView
{

	/**
	 * Пытается найти вышестоящий ScrollView
	 * @param view вью с ответственностью которого будем работать
	 * @return найденный ScrollView или null
	 */
	public static ScrollView findScrollView(View view){
		// Walks up the whole parent chain. Each match replaces the last one, so the result is the
		// outermost ScrollView, including the view itself if it is one.
		ViewParent currentParent = (ViewParent) view;
		ScrollView currentScrollView = null;
		while (currentParent != null){
			if (currentParent instanceof ScrollView)
			{
				currentScrollView = (ScrollView)currentParent;
			}
			currentParent = currentParent.getParent();
		}
		return currentScrollView;
	}

	protected ScrollViewFinder(){
		super(null);
	}

}
