package com.rallalix.IntellectualQuestion;

import com.rallalix.IntellectualQuestion.model.Question;

import java.util.Comparator;

class ScoreComparator implements Comparator<Question> {
    final QuestionManager manager;

    ScoreComparator(QuestionManager mgr) {
        manager = mgr;
    }

    @Override
    public int compare(Question a, Question b) {
        // Descending order: the question with the later startDate sorts first.
        return b.startDate.compareTo(a.startDate);
    }
}
