package com.rallalix.IntellectualQuestion;

import com.rallalix.IntellectualQuestion.model.Question;

import java.util.Comparator;

class ShareScoreComparator implements Comparator<Question> {
    final QuestionManager manager;

    ShareScoreComparator(QuestionManager mgr) {
        manager = mgr;
    }

    @Override
    public int compare(Question a, Question b) {
        // Descending order: the question with the later dueDate sorts first.
        return b.dueDate.compareTo(a.dueDate);
    }
}
