package app.ixtevio.callbacks;

import com.google.gson.reflect.TypeToken;
import com.talsalin.ixtevio.ModelSetListActivity;

import java.util.List;
import java.util.Map;

/**
 * Gson type of the stored scores per set; the activity argument is unused.
 */
public class ScoreTypeProvider extends TypeToken<Map<Long, List<Integer>>> {
	/**
	 * Gson needs a subclass to keep the generic map type at runtime.
	 */
	public ScoreTypeProvider(ModelSetListActivity activity) {
	}
}
