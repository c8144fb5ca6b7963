/*
 * Single shared store for quiz questions: init loads the cached questions from the local database
 * into an id-keyed map, builds one progress record per category, restores the saved last-visited
 * and total counts, and starts a background fetch of the puzzle count. Each category's progress
 * holds an ordered list of question ids, and the category chosen by setCurrentCategory drives
 * navigation and current-question lookups by resolving those ids through the shared map.
 * loadFromServer adds server questions to the map, the database and a category's id list. init
 * must run before the other methods, since they rely on the context and maps it sets.
 */
package com.rallalix.IntellectualQuestion;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.rallalix.IntellectualQuestion.category.CategoryList;
import com.rallalix.IntellectualQuestion.category.QuestionProgress;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.model.Option;
import com.rallalix.IntellectualQuestion.model.Question;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionManager {
	/**
	 * The one shared manager, created lazily by getInstance.
	 */
	private static QuestionManager instance;
	/**
	 * Receives progress, question-change and load-failure callbacks; it may be null, so every use
	 * checks it first.
	 */
	ImageLoadListener listener;

	Context context;
	/**
	 * 属于{@link HashMap}<{@link Integer}, {@link Question}> <题目ID, 题目>
	 */
	private HashMap<Integer, Question> questionsById;
	/**
	 * Progress per category, keyed by category label; filled by init, and loadFromServer and
	 * getCategories assume every key they look up is present.
	 */
	private HashMap<String, QuestionProgress> categoryStates;
	/**
	 * Progress of the category picked by setCurrentCategory; null until then or after an unknown
	 * label, in which case the navigation helpers return their defaults.
	 */
	private QuestionProgress currentState;
	/**
	 * Category labels in the order getCategories returns them; init fills them in CategoryList
	 * order and setCategoryKeys may replace them.
	 */
	private ArrayList<String> categoryKeys;
	boolean ready;
	/**
	 * lastVisit and totalNum mirror values kept in SharedPreferences; init reads them back,
	 * defaulting to 0.
	 */
	private int lastVisit=0;
	private int totalNum=0;
	public static final String TAG = "QuestionManager";
	/**
	 * Fetches one batch of questions for category key at the given progress and merges it in;
	 * returns 1 on success, -1 when the parser gives null for no more data, and 5 on a network
	 * failure. It blocks on the network with 3 s connect and 5 s read timeouts, so call it from a
	 * worker thread.
	 */
	int loadFromServer(String key, int progress) {		
		String url = DeviceUtil.buildLastQuestionUrl(context, progress, key);
		Log.i("load from server",key+"  "+progress);
		InputStream stream = null;
		try {
			URL url1 = new URL(url);
			URLConnection connection = url1
					.openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(5000);

			stream = connection.getInputStream();
			// Proceeds only when a second getInputStream call yields the same stream object as the
			// first; otherwise the result is 5, as for a failed fetch.
			if (stream == connection.getInputStream()) {
				List<Question> newQuestions = QuestionParser.parseQuestions(stream);
				if (newQuestions == null) {
					// data end
					Logger.debug(TAG, "loadFromServer()#data end");
					return -1;
				}
				QuestionDao dao = new QuestionDao(context);
				ArrayList<Question> temp = new ArrayList<Question>();
				ArrayList<Integer> newIds = new ArrayList<Integer>();
				// Every returned id goes into the category's list, including ones already known,
				// while only questions missing from the map are stored and inserted; e.g. a batch
				// with ids 7 and 8 where 7 is cached inserts only 8 but appends both ids.
				for (Question q : newQuestions) {
					newIds.add(q.getId());
					if (questionsById.get(q.getId()) != null) {
						continue;
					} else {
						questionsById.put(q.getId(), q);
						temp.add(q);
					}
				}
				dao.insertQuestions(temp);
				// Throws NullPointerException if key is not a label registered by init.
				categoryStates.get(key).addQuestionIds(newIds);
				return 1;
			} else {
				return 5;
			}
		} catch (IOException e) {
			Logger.debug(TAG, "loadFromServer()# false");
			e.printStackTrace();
			return 5;
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Queues action to run later on the main thread and returns at once without waiting.
	 */
	void postToMain(Runnable action) {
		Handler handler = new Handler(context.getMainLooper());
		handler.post(action);
	}

	/**
	 * Synchronized so concurrent first calls share one instance; the manager is unusable until
	 * init has run.
	 */
	public static synchronized QuestionManager getInstance() {
		if (instance == null) {
			instance = new QuestionManager();
		}
		return instance;
	}

	private void startPuzzleCountTask() {
		// fetch the puzzle count on a background thread
		Runnable countTask = new PuzzleCountTask(this);
		new Thread(countTask).start();
	}

	/**
	 * DO NOT call this THEN POST to UI thread, this gets blocked
	 * 
	 * @return the puzzle count, or -1 on failure
	 */
	final int fetchPuzzleCount() {
		// Every failure path, whether an I/O error, malformed JSON, a missing puzzleCount key or
		// the stream check failing, ends in -1.
		String url = DeviceUtil.buildCountUrl(context, "all");
		InputStream stream = null;
		try {
			URLConnection connection = (new URL(url)).openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(5000);
			stream = connection.getInputStream();
			if (stream == connection.getInputStream()) {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(stream, "UTF-8"));
				StringBuilder bud = new StringBuilder();
				String line = null;
				// Lines are joined without separators, which the JSON parser accepts.
				while ((line = reader.readLine()) != null) {
					bud.append(line);
				}
				// throws JSONException
				try {
					JSONObject json = new JSONObject(bud.toString());
					// A count of 1 is treated the same as failure: {"puzzleCount":1} yields -1,
					// while {"puzzleCount":120} yields 120.
					if (json.getInt("puzzleCount") == 1) {
						return -1;
					} else {
						return json.getInt("puzzleCount");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					return -1;
				}
			}
		} catch (IOException e) {
			Logger.debug(TAG, "loadFromServer()# false");
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}

	/**
	 * Copies every stored question into the map, replacing any entry with the same id; returns 0
	 * when the database is empty and 1 otherwise, and init ignores the result.
	 */
	private int loadFromCache() {
		QuestionDao dao = new QuestionDao(context);
		List<Question> cache = dao.getAllQuestions();
		for (Question q : cache) {
			questionsById.put(q.getId(), q);
		}
		if (cache.size() == 0) {
			Logger.debug(TAG, "loadFromCache()#failed  " + cache.size());
			return 0;
		}
		Logger.debug(TAG, "loadFromCache()#success  " + cache.size());
		return 1;
	}

	public int getLastVisit() {		
		return lastVisit;
	}

	/**
	 * commit writes synchronously, so the value is stored when this returns; the in-memory copy is
	 * updated first.
	 */
	public void setLastVisit(int last_num) {
		lastVisit = last_num;
		SharedPreferences pref_last = context.getSharedPreferences("LAST_VISIT_SP_NAME",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor_last = pref_last.edit();
		editor_last.putInt("LAST_VISIT_SP_TAG", last_num);
		editor_last.commit();
	}

	/**
	 * Order matters: context is stored first because loadFromCache and QuestionProgress need it,
	 * and the question map must exist before loadFromCache fills it.
	 */
	public void init(Context context, InitCallback callback) {
		this.context = context;
		questionsById = new HashMap<Integer, Question>();
		
		loadFromCache();
		Log.i("load question ",""+questionsById.values().size());
		categoryStates = new HashMap<String, QuestionProgress>();
		categoryKeys = new ArrayList<String>();
		for (Option cat : CategoryList.buildCategories()) {
			QuestionProgress s = new QuestionProgress(cat, context);
			categoryStates.put(cat.getLabel(), s);
			categoryKeys.add(cat.getLabel());
		}
		ready = false;
		SharedPreferences pref_last = context.getSharedPreferences("LAST_VISIT_SP_NAME",Context.MODE_PRIVATE);
		int last_num = pref_last.getInt("LAST_VISIT_SP_TAG", 0);
		lastVisit = last_num;
		SharedPreferences pref = context.getSharedPreferences("TOTAL_NUM_SP_NAME",Context.MODE_PRIVATE);
		int num = pref.getInt("TOTAL_NUM_SP_TAG", 0);
		totalNum = num;
		// The count arrives later from a worker thread, which persists it through setTotalNum and
		// notifies the listener on the main thread, so the callback below fires before that
		// happens.
		startPuzzleCountTask();
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/**
	 * Replaces any previous listener; only one is held at a time.
	 */
	public void bindActivity(ImageLoadListener activity) {
		setListener(activity);
	}

	public void setListener(ImageLoadListener listener) {
		this.listener = listener;
		Log.d(TAG, "questionLoad=" + listener);
	}

	/**
	 * Updates only the database row; the in-memory map keeps whatever object it holds for that id.
	 */
	public void saveQuestion(Question q) {
		QuestionDao dao = new QuestionDao(context);
		dao.updateQuestion(q);
		Logger.debug(TAG, "ID update= "+q.getId());
	}

	/**
	 * An unknown label sets currentState to null, and a call before init leaves it unchanged.
	 */
	public void setCurrentCategory(String currentCategory) {
		if (categoryStates != null) {
			currentState = categoryStates.get(currentCategory);
		}
	}

	public void setCategoryKeys(ArrayList<String> categoryKeys) {
		this.categoryKeys = categoryKeys;
	}

	public int getTotalNum() {
		return totalNum;
	}

	/**
	 * Called from the count worker thread as well; commit writes synchronously there.
	 */
	public void setTotalNum(int total) {
		totalNum = total;
		SharedPreferences pref = context.getSharedPreferences("TOTAL_NUM_SP_NAME",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor_total = pref.edit();
		editor_total.putInt("TOTAL_NUM_SP_TAG", total);
		editor_total.commit();
	}

	public QuestionProgress getCurrentState() {
		return currentState;
	}

	/**
	 * Ignored when no category is current.
	 */
	public void selectQuestion(int index) {
		if (getCurrentState() != null) {
			getCurrentState().setCurrentIndex(index);
		}
	}

	/**
	 * False when no category is current.
	 */
	public boolean hasNextQuestion() {
		if (getCurrentState() != null) {
			return getCurrentState().hasNext();
		}
		return false;
	}

	public Question getQuestionById(int id) {
		if (questionsById != null) {
			return questionsById.get(id);
		} else {
			return null;
		}
	}

	/**
	 * Builds a fresh list in categoryKeys order, skipping records with no category; a key without
	 * a progress record throws NullPointerException.
	 */
	public ArrayList<Option> getCategories() {
		ArrayList<Option> categories = new ArrayList<Option>();
		if (categoryKeys != null) {
			for (String key : categoryKeys) {
				Option category = categoryStates.get(key).getCategory();
				if (category != null) {
					categories.add(category);
				}
			}
		}
		return categories;
	}

	/**
	 * Linear search over getCurrentQuestions, so the index refers to that filtered list rather
	 * than to the raw id list; -1 when the id is absent or no category is current.
	 */
	public int indexOfQuestion(int id) {
		List<Question> qItems = getCurrentQuestions();
		if (qItems != null) {
			for (int i = 0; i < qItems.size(); i++) {
				if (qItems.get(i).getId() == id)
					return i;
			}
		}
		return -1;
	}

	/**
	 * Each call starts a separate thread running CheckRunnable with this manager.
	 */
	public void startNextTask() {
		new Thread(new CheckRunnable(this)).start();
	}

	public boolean hasPreviousQuestion() {
		if (getCurrentState() != null) {
			return getCurrentState().hasPrevious();
		}
		return false;
	}

	/**
	 * Requires a current category; a null state throws. When the progress cannot move back, the
	 * listener gets onQuestionsLoadFailed and nothing changes.
	 */
	public void moveToPrevious() {
		if (!getCurrentState().hasPrevious()) {
			if (listener != null) {
				listener.onQuestionsLoadFailed();
			}
			return;
		}
		getCurrentState().movePrevious();

		onCurrentEnd();
		if (listener != null) {
			listener.onQuestionChanged(0);
		}
	}

	/**
	 * Index within the current category's progress, or -1 when no category is current.
	 */
	public int getCurrentProgress() {
		if (getCurrentState() != null) {
			return getCurrentState().getCurrentIndex();
		}
		return -1;
	}

	/**
	 * Each call starts a separate thread running RetryRunnable with this manager.
	 */
	public void startSyncTask() {
		new Thread(new RetryRunnable(this)).start();
	}

	/**
	 * Resolves the current category's ids through the map in order and drops ids not yet loaded,
	 * so the result can be shorter than the id list; it is never null.
	 */
	public ArrayList<Question> getCurrentQuestions() {
		ArrayList<Question> items = new ArrayList<Question>();
		QuestionProgress current = getCurrentState();
		if (current != null && questionsById != null) {
			ArrayList<Integer> ids = current.getQuestionIds();
			if (ids != null) {
				for (Integer id : ids) {
					Question q = questionsById.get(id);
					if (q != null) {
						items.add(q);
					}
				}
			}
		}
		return items;
	}

	public void onCurrentStart() {
	}

	public void onCurrentEnd() {
	}

	/**
	 * Null when no category is current, before init, or when the current id has not been loaded
	 * into the map.
	 */
	public Question getCurrentQuestion() {
		if ((questionsById != null) && getCurrentState() != null) {
			return questionsById.get(getCurrentState().getCurrentQuestionId());
		}
		return null;
	}

	/**
	 * Newest collDate first. This method throws if init has not run.
	 */
	public List<Question> getCollectedQuestions() {
		// The TreeSet orders by the comparator and keeps only the first of any questions the
		// comparator ranks equal.
		TreeSet<Question> questions = new TreeSet<Question>(new CollectDateComparator(this));
		List<Question> questionList = new ArrayList<Question>();
		for (Question q : questionsById.values()) {
			if (q.getCollected() == 1) {
				questions.add(q);
			}
		}
		for (Object o : questions) {
			questionList.add((Question) o);
		}
		return questionList;
	}

	public List<Question> getWrongQuestions() {
		// Same pattern as getCollectedQuestions, ordered by AnswerDateComparator, and it also
		// throws before init.
		TreeSet<Question> questions = new TreeSet<Question>(new AnswerDateComparator(this));
		List<Question> questionList = new ArrayList<Question>();
		for (Question q : questionsById.values()) {
			// Only questions answered wrong (state 1) are included here; the skipped list uses
			// exactly three.
			if (q.getAnswerState() == 1) {
				questions.add(q);
			}
		}
		for (Object o : questions) {
			questionList.add((Question) o);
		}
		return questionList;
	}

	public List<Question> getSkippedQuestions() {
		// Same pattern again, ordered by SkipDateComparator; questions the comparator ranks equal
		// collapse to one entry.
		TreeSet<Question> questions = new TreeSet<Question>(new SkipDateComparator(this));
		List<Question> questionList = new ArrayList<Question>();
		for (Question q : questionsById.values()) {
			if (q.getAnswerState() == 3) {
				questions.add(q);
			}
		}
		for (Object o : questions) {
			questionList.add((Question) o);
		}
		return questionList;
	}
}
