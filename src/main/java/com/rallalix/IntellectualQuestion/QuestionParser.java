/*
 * Turns a questions XML stream into Question objects with a pull parser. Each puzzle element
 * starts a new Question, and its child tags fill the id, type, difficulty, text, image URL,
 * options, analysis and score fields. The closing puzzle tag then adds the question to the list.
 * Option letters come from a counter that is reset for each puzzle, and the correct index is the
 * number of answer tags that came before correct. The list is returned only after END_DOCUMENT;
 * any exception, or a dataend tag reading "1", yields null.
 */
package com.rallalix.IntellectualQuestion;

import android.util.Xml;

import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.model.Question;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class QuestionParser {
    public static final String TAG = "QuestionPULLXMLParser";

    /**
     * Maps 0 to 'A', 1 to 'B' and so on by offsetting the character code, so an index of 26 or
     * more goes past 'Z'.
     */
    private static char toOptionLetter(int index) {
        return (char) ('A' + index);
    }

    public static List<Question> parseQuestions(InputStream xml) {
        // Stays null until the loop finishes, which is why every early exit returns null.
        List<Question> questions = null;
        XmlPullParser pullParser = Xml.newPullParser();
        try {
            pullParser.setInput(xml, "UTF-8");
            int state = pullParser.getEventType();
            Question newQuestion = null;
            // Starts at -1 so that the first option tag raises it to 0 and gets the letter A.
            int optionCount = -1;
            // Counts only answer tags in the current puzzle, not correct tags.
            int correctCount = 0;
            List<Question> parsed = null;
            while (state != XmlPullParser.END_DOCUMENT) {
                switch (state) {
                    case XmlPullParser.START_DOCUMENT:
                        // The list is created at START_DOCUMENT so that END_TAG can add to it.
                        parsed = new ArrayList<Question>();
                        Logger.debug(TAG, "START_DOCUMENT");
                        break;
                    case XmlPullParser.START_TAG:
                        // A dataend tag whose text is not "1" is consumed by nextText, and parsing
                        // goes on.
                        if (pullParser.getName().equals("dataend")) {
                            String tmp = pullParser.nextText();
                            if (tmp.equals("1")) {
                                // questions is only set after the whole document was read, so this is null
                                return questions;
                            }
                        }
                        if (pullParser.getName().equals("puzzle")) {
                            Logger.debug(TAG, "PUZZLE");
                            // Every other tag needs a puzzle to be open first; before one,
                            // newQuestion is null, the setter call throws, and the method returns
                            // null.
                            newQuestion = new Question();
                        }
                        else if (pullParser.getName().equals("id")) {
                            Logger.debug(TAG, "ID");
                            // A non-numeric id throws NumberFormatException, which the catch turns
                            // into a null result; the same holds for every score tag.
                            int id = Integer.parseInt(pullParser.nextText());
                            newQuestion.setId(id);
                        }
                        else if (pullParser.getName().equals("type")) {
                            Logger.debug(TAG, "TYPE");
                            newQuestion.setType(pullParser.nextText());
                        }
                        else if (pullParser.getName().equals("difficulty")) {
                            Logger.debug(TAG, "DIFFICULTY");
                            newQuestion.setDifficulty(pullParser.nextText());
                        }
                        else if (pullParser.getName().equals("text")) {
                            Logger.debug(TAG, "TEXT");
                            newQuestion.setContent(pullParser.nextText());
                        }
                        else if (pullParser.getName().equals("imgurl")) {
                            Logger.debug(TAG, "IMGURL");
                            newQuestion.setImageUrl(pullParser.nextText());
                        }
                        else if (pullParser.getName().equals("correct")) {
                            // setCorrectIndex gets the number of answer tags before this one. For
                            // answer, answer, correct: the options are A, B, C and correctIndex 2,
                            // which is C's zero-based index.
                            optionCount++;
                            Logger.debug(TAG, "CORRECT");
                            // Each option is stored as its letter, the separator character, two
                            // spaces and the tag text, so the third option becomes C followed by
                            // that prefix and its text.
                            newQuestion.getOptions().add(toOptionLetter(optionCount) + "\u3001  " + pullParser.nextText());
                            newQuestion.setCorrectIndex(correctCount);
                        }
                        else if (pullParser.getName().equals("answer")) {
                            optionCount++;
                            Logger.debug(TAG, "ANSWER");
                            newQuestion.getOptions().add(toOptionLetter(optionCount) + "\u3001  " + pullParser.nextText());
                            correctCount++;
                        }
                        else if (pullParser.getName().equals("analysis")) {
                            Logger.debug(TAG, "ANALYSIS");
                            newQuestion.setAnalysis(pullParser.nextText());
                        }
                        else if (pullParser.getName().equals("correctScore")) {
                            Logger.debug(TAG, "CORRECT_SCORE");
                            newQuestion.setCorrectScore(Integer.parseInt(pullParser.nextText()));
                        }
                        else if (pullParser.getName().equals("wrongScore")) {
                            Logger.debug(TAG, "WRONG_SCORE");
                            newQuestion.setWrongScore(Integer.parseInt(pullParser.nextText()));
                        }
                        else if (pullParser.getName().equals("skipScore")) {
                            Logger.debug(TAG, "SKIP_SCORE");
                            newQuestion.setSkipScore(Integer.parseInt(pullParser.nextText()));
                        }
                        else if (pullParser.getName().equals("correctAnalysisScore")) {
                            Logger.debug(TAG, "CORRECT_ANALYSIS_SCORE");
                            newQuestion.setCorrectAnalysisScore(Integer.parseInt(pullParser.nextText()));
                        }
                        else if (pullParser.getName().equals("wrongAnalysisScore")) {
                            Logger.debug(TAG, "WRONG_ANALYSIS_SCORE");
                            newQuestion.setWrongAnalysisScore(Integer.parseInt(pullParser.nextText()));
                        }
                        else if (pullParser.getName().equals("dirrectAnalysisScore")) {
                            Logger.debug(TAG, "DIRRECT_ANALYSIS_SCORE");
                            newQuestion.setDirectAnalysisScore(Integer.parseInt(pullParser.nextText()));
                        }
                        else if (pullParser.getName().equals("shareScore")) {
                            Logger.debug(TAG, "SHARE_SCORE");
                            newQuestion.setShareScore(Integer.parseInt(pullParser.nextText()));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (pullParser.getName().equals("puzzle")) {
                            // Resetting both counters here makes the letters and the correct index
                            // start over for the next puzzle.
                            parsed.add(newQuestion);
                            optionCount = -1;
                            correctCount = 0;
                        }
                        break;
                }
                // nextText leaves the parser on the element's END_TAG, so this next() moves past
                // it without the END_TAG case seeing it; only the puzzle END_TAG is reached
                // through the switch.
                state = pullParser.next();
            }
            questions = parsed;
        } catch (Exception e) {
            // The exception is logged at debug level and not rethrown, so callers see only null.
            Logger.debug(TAG, "some errors in parser" + e.getMessage());
        }
        return questions;
    }
}
