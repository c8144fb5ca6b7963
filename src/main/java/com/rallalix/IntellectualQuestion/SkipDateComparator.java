package com.rallalix.IntellectualQuestion;

import com.rallalix.IntellectualQuestion.model.Question;

import java.util.Comparator;

class SkipDateComparator implements Comparator<Question> {
    final QuestionManager manager;

    SkipDateComparator(QuestionManager mgr) {
        manager = mgr;
    }

    @Override
    public int compare(Question a, Question b) {
        // Descending order: the question with the later stored skipDate text sorts first; equal
        // dates fall back to the id, so the TreeSet keeps every question.
        int byDate = String.valueOf(b.skipDateText).compareTo(String.valueOf(a.skipDateText));
        return byDate != 0 ? byDate : b.getId() - a.getId();
    }
}
