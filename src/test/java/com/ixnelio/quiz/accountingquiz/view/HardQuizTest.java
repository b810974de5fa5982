/*
 * Drives HardQuiz under Robolectric through its letter tiles, hint, next and back controls, and
 * checks screen and database together: blanks, lives, solved count, dialogs and result code. Views
 * are read by joining the text of every TextView under a container, and lives are compared with
 * the value read in setUp, so each test relies only on the database as it finds it.
 */
package com.ixnelio.quiz.accountingquiz.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixnelio.quiz.accountingquiz.R;
import com.ixnelio.quiz.accountingquiz.databases.NewDataBaseHandler;
import com.ixnelio.quiz.accountingquiz.dialog.DialogStop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HardQuizTest {

    private NewDataBaseHandler db;
    /**
     * Life as found before each test; assertions are relative to it, not to the seeded 5.
     */
    private int life;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        db = new NewDataBaseHandler(RuntimeEnvironment.getApplication());
        life = db.checkScore("life");
    }

    @Test
    public void rightTilesInOrderFillTheBlanksAndShowNext() {
        HardQuiz quiz = open();
        // The first open question is ASSET; its five blanks read as ten bars, two per blank, and
        // each right tile fills one blank: after A, S, S, E the row reads ASSE||.
        assertEquals("||||||||||", text(quiz, R.id.linear_layout_ans));
        tap(quiz, "ASSE");
        assertEquals("ASSE||", text(quiz, R.id.linear_layout_ans));
        assertEquals(View.GONE, quiz.findViewById(R.id.next).getVisibility());
        tap(quiz, "T");
        assertEquals("ASSET", text(quiz, R.id.linear_layout_ans));
        // Next appears only once every blank is filled, and right tiles cost no life.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.next).getVisibility());
        assertEquals(life, db.checkScore("life"));
    }

    @Test
    public void aWrongTileCostsALifeAndItsFlashEnds() throws InterruptedException {
        HardQuiz quiz = open();
        tap(quiz, "T");
        // T is not the first letter of ASSET, so it fills nothing and costs one life, which
        // totalLife shows at once.
        assertEquals("||||||||||", text(quiz, R.id.linear_layout_ans));
        assertEquals(life - 1, db.checkScore("life"));
        assertEquals(String.valueOf(life - 1), text(quiz, R.id.totalLife));
        // After 1.5 s no thread whose class name starts with HardQuiz's may remain, so the
        // wrong-tile flash must be over by then.
        Thread.sleep(1500);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            assertFalse(thread.getClass().getName().startsWith(HardQuiz.class.getName()));
        }
    }

    @Test
    public void nextGivesALifeBackMarksTheQuestionSolvedAndShowsTheNextOne() {
        HardQuiz quiz = open();
        String first = text(quiz, R.id.question);
        tap(quiz, "ASSET");
        quiz.findViewById(R.id.next).performClick();
        // A right answer then next adds one life, so 5 becomes 6.
        assertEquals(life + 1, db.checkScore("life"));
        assertEquals(String.valueOf(life + 1), text(quiz, R.id.totalLife));
        assertEquals("1", db.getHardSolved());
        assertEquals("||||||||||", text(quiz, R.id.linear_layout_ans));
        String second = text(quiz, R.id.question);
        assertNotEquals(first, second);
        // A newly opened quiz must show the second question too, so solved status lives in the
        // database, not the activity.
        assertEquals(second, text(open(), R.id.question));
    }

    @Test
    public void aHintCostsALifeFillsTheBlanksAndItsNextGivesNoneBack() {
        HardQuiz quiz = open();
        tap(quiz, "A");
        // After one right tile the hint fills the rest of ASSET and costs one life.
        quiz.findViewById(R.id.linear_layout_life).performClick();
        assertEquals("ASSET", text(quiz, R.id.linear_layout_ans));
        assertEquals(life - 1, db.checkScore("life"));
        assertEquals(R.raw.right, shadowOf(quiz.mpright).getSourceResId());
        quiz.findViewById(R.id.next).performClick();
        // Next after a hint returns no life, so the hint's net cost stays one, yet the question
        // still counts as solved.
        assertEquals(life - 1, db.checkScore("life"));
        assertEquals(String.valueOf(life - 1), text(quiz, R.id.totalLife));
        assertEquals("1", db.getHardSolved());
    }

    @Test
    public void atMinusTenTheStopDialogShowsAndItsButtonEndsTheQuiz() {
        // From -9, one wrong tile reaches -10 with no dialog; only the next wrong tap at -10 shows
        // the stop dialog, and it takes no further life.
        db.updatedetails("life", -9);
        HardQuiz quiz = open();
        tap(quiz, "T");
        assertEquals(-10, db.checkScore("life"));
        assertNull(ShadowDialog.getLatestDialog());
        tap(quiz, "T");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogStop && dialog.isShowing());
        assertEquals(-10, db.checkScore("life"));
        dialog.findViewById(R.id.btnClose).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void withEveryQuestionSolvedTheCongratsDialogsOkClosesTheQuiz() {
        // Ids 1 to 5 cover every seeded question, so none stays open.
        for (int id = 1; id <= 5; id++) {
            db.updateStatus(id);
        }
        HardQuiz quiz = open();
        // With no open question the question area is hidden and a dialog appears instead.
        assertEquals(View.GONE, quiz.findViewById(R.id.quest).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void theBackArrowAndTheBackKeyLeaveWithResultThree() {
        HardQuiz quiz = open();
        quiz.findViewById(R.id.back).performClick();
        assertTrue(quiz.isFinishing());
        // The back arrow and the system back key must both finish with result code 3.
        assertEquals(3, shadowOf(quiz).getResultCode());
        HardQuiz other = open();
        other.onBackPressed();
        assertTrue(other.isFinishing());
        assertEquals(3, shadowOf(other).getResultCode());
    }

    @Test
    public void tilesHoldTheAnswerAndSixDecoysOfItsKind() {
        String tiles = text(open(), R.id.linear_layout_suggestion);
        // ASSET has 5 letters, so 11 tiles mean six uppercase decoys.
        assertTrue(tiles, tiles.matches("[A-Z]{11}"));
        assertHolds(tiles, "ASSET");
        for (int id = 1; id <= 3; id++) {
            db.updateStatus(id);
        }
        tiles = text(open(), R.id.linear_layout_suggestion);
        // With ids 1 to 3 solved the open question is 12: two digits plus six digit decoys give 8
        // tiles.
        assertTrue(tiles, tiles.matches("[0-9]{8}"));
        assertHolds(tiles, "12");
    }

    private static HardQuiz open() {
        // setup runs create, start and resume, so the views and their listeners are in place.
        return Robolectric.buildActivity(HardQuiz.class).setup().get();
    }

    private static List<TextView> textViews(View view) {
        List<TextView> list = new ArrayList<>();
        if (view instanceof TextView) {
            list.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            // Children are walked depth first in index order, so the joined text keeps the order
            // of the tiles or blanks.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(textViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    private static String text(HardQuiz quiz, int id) {
        StringBuilder text = new StringBuilder();
        for (TextView view : textViews(quiz.findViewById(id))) {
            text.append(view.getText());
        }
        return text.toString();
    }

    /** Taps, for each letter in turn, the first unused tile that shows it. */
    private static void tap(HardQuiz quiz, String letters) {
        for (char letter : letters.toCharArray()) {
            for (TextView tile : textViews(quiz.findViewById(R.id.linear_layout_suggestion))) {
                // A tile counts as unused only while it has a click listener; a letter with no
                // such tile taps nothing and is skipped without failing.
                if (tile.hasOnClickListeners() && tile.getText().toString().equals(String.valueOf(letter))) {
                    tile.performClick();
                    break;
                }
            }
        }
    }

    private static void assertHolds(String tiles, String answer) {
        StringBuilder left = new StringBuilder(tiles);
        for (char c : answer.toCharArray()) {
            // Each match is deleted, so a repeated letter needs as many tiles: ASSET needs two S
            // tiles.
            int at = left.indexOf(String.valueOf(c));
            assertTrue(tiles + " lacks " + answer, at >= 0);
            left.deleteCharAt(at);
        }
    }
}
