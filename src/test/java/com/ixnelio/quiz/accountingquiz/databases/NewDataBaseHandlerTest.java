/*
 * Checks round trips through the database on a fresh Robolectric application: solving one
 * question, and writing and re-reading the life score.
 */
package com.ixnelio.quiz.accountingquiz.databases;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.ixnelio.quiz.accountingquiz.model.QuizModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewDataBaseHandlerTest {

    /**
     * JUnit builds a new test instance for each test method, so each test opens its own handler.
     */
    private final NewDataBaseHandler db = new NewDataBaseHandler(RuntimeEnvironment.getApplication());

    @Test
    public void aSolvedQuestionLeavesTheListAndCountsAsSolved() {
        List<QuizModel> before = db.getHardQuestion();
        assertEquals("0", db.getHardSolved());

        // Solving the second open question, id 2 here, must drop only that one: the first stays
        // first and the third moves up to index 1.
        db.updateStatus(Integer.parseInt(before.get(1).getId()));

        List<QuizModel> after = db.getHardQuestion();
        assertEquals(before.size() - 1, after.size());
        assertEquals(before.get(0).getId(), after.get(0).getId());
        assertEquals(before.get(2).getId(), after.get(1).getId());
        assertEquals("1", db.getHardSolved());
    }

    @Test
    public void aLifeChangeIsStoredAndReadBack() {
        int life = db.checkScore("life");
        db.updatedetails("life", life - 3);
        // A second handler reads the value back, so it must have reached the database itself.
        assertEquals(life - 3, new NewDataBaseHandler(RuntimeEnvironment.getApplication()).checkScore("life"));
    }
}
