package com.ixnelio.quiz.accountingquiz.model;

/**
 * One quiz question with its answer; the id is kept as text, as HardQuiz shows and parses it.
 */
public class QuizModel {

    private final String id;
    private final String question;
    private final String ans;

    /**
     * All fields are final, so a model never changes after it is built from a database row.
     */
    public QuizModel(String id, String question, String ans) {
        this.id = id;
        this.question = question;
        this.ans = ans;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAns() {
        return ans;
    }
}
