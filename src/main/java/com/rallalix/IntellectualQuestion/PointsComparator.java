package com.rallalix.IntellectualQuestion;

import com.rallalix.IntellectualQuestion.model.Question;

import java.util.Comparator;

class PointsComparator implements Comparator<Question> {
    final QuestionManager manager;

    PointsComparator(QuestionManager mgr) {
        manager = mgr;
    }

    @Override
    public int compare(Question a, Question b) {
        // Descending order: the question with the later endDate sorts first.
        return b.endDate.compareTo(a.endDate);
    }
}
