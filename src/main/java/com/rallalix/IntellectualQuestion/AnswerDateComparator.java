package com.rallalix.IntellectualQuestion;

import com.rallalix.IntellectualQuestion.model.Question;

import java.util.Comparator;

/**
 * Orders questions for the answered list.
 */
class AnswerDateComparator implements Comparator<Question> {
    final QuestionManager manager;

    AnswerDateComparator(QuestionManager mgr) {
        manager = mgr;
    }

    @Override
    public int compare(Question a, Question b) {
        // Descending order: the question with the later stored answerDate text sorts first; equal
        // dates fall back to the id, so the TreeSet keeps every question.
        int byDate = String.valueOf(b.answerDateText).compareTo(String.valueOf(a.answerDateText));
        // A null date compares as the text "null", and 'n' sorts above digits. So a null date
        // sorts before any date that starts with a digit.
        return byDate != 0 ? byDate : b.getId() - a.getId();
    }
}
