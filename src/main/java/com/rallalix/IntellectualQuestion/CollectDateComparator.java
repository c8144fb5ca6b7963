package com.rallalix.IntellectualQuestion;

import com.rallalix.IntellectualQuestion.model.Question;

import java.util.Comparator;

/**
 * Orders questions for the collected list.
 */
class CollectDateComparator implements Comparator<Question> {
    final QuestionManager manager;

    CollectDateComparator(QuestionManager mgr) {
        manager = mgr;
    }

    @Override
    public int compare(Question a, Question b) {
        // Descending order: the question with the later stored collDate text sorts first; equal
        // dates fall back to the id, so the TreeSet keeps every question.
        int byDate = String.valueOf(b.collectDateText).compareTo(String.valueOf(a.collectDateText));
        // A null date compares as the text "null", so it sorts before any date that starts with a
        // digit. Among equal dates the higher id comes first.
        return byDate != 0 ? byDate : b.getId() - a.getId();
    }
}
