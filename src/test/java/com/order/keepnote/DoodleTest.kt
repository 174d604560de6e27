package com.order.keepnote

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import android.graphics.Color.*
import android.os.Environment
import android.view.MotionEvent
import com.order.keepnote.fragments.DoodleFragment
import com.order.keepnote.fragments.DoodleFragmentArgs
import com.order.keepnote.model.note.Note
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import androidx.appcompat.app.AlertDialog as XDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoodleTest {

    private val repo = emptyRepository()
    private lateinit var app: MainActivity
    private lateinit var fragment: DoodleFragment
    private val b get() = fragment.binding

    private fun open(note: Note = Note(), index: Int = 0) = runBlocking { repo.addNote(note) }.also {
        app = startApp()
        app.navController().navigate(R.id.nav_doodle, DoodleFragmentArgs(it, index).toBundle())
        idle()
        fragment = app.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as DoodleFragment
    }

    // One event with a pointer at each (x, y) pair.
    private fun ev(action: Int, vararg p: Float) = b.doodleView.dispatchTouchEvent(MotionEvent.obtain(0, 0,
        action, p.size / 2, Array(p.size / 2) { MotionEvent.PointerProperties().apply { id = it } },
        Array(p.size / 2) { MotionEvent.PointerCoords().apply { x = p[2 * it]; y = p[2 * it + 1] } },
        0, 0, 1f, 1f, 0, 0, 0, 0))

    private fun drag(x: Float, y: Float, dx: Float, dy: Float) =
        listOf(0, 2, 1).forEachIndexed { i, a -> ev(a, x + dx * i, y + dy * i) }
    private fun line(y: Float) = drag(60f, y, 90f, 0f)
    private fun pixel(x: Int, y: Int) = b.doodleView.drawBitmap()!!.getPixel(x, y)
    private fun at(x: Int, y: Int, color: Int) = assertEquals(color, pixel(x, y))

    private fun okWidth(width: Int) = (getLatestDialog() as AlertDialog).run {
        findViewById<android.widget.SeekBar>(android.R.id.progress).progress = width
        getButton(-1).performClick()
        idle()
    }

    @Test
    fun drawWithColourAndWidth() {
        open()
        line(100f)
        at(150, 100, BLACK)
        b.chooseColorButton.performClick()
        (getLatestDialog() as XDialog).listView.performItemClick(null, 1, 0)
        b.drawButton.performClick()
        okWidth(30)
        line(200f)
        at(150, 212, RED)
    }

    @Test
    fun eraseWithWidth() {
        open()
        line(100f)
        line(160f)
        b.eraseButton.performClick()
        okWidth(40)
        line(115f)
        at(150, 100, WHITE)
        at(150, 160, BLACK)
    }

    @Test
    fun selectDragMoves() {
        open()
        line(100f)
        b.selectButton.performClick()
        drag(150f, 100f, 0f, 50f)
        at(150, 100, WHITE)
        at(150, 200, BLACK)
    }

    @Test
    fun scaleZooms() {
        open()
        line(150f)
        b.scaleButton.performClick()
        val shown = { Bitmap.createBitmap(320, 300, ARGB_8888).also { b.doodleView.draw(Canvas(it)) } }
        // Finger 2 goes down (action 261), then both spread about x = 150.
        ev(0, 50f, 150f)
        for (d in listOf(100f, 110f, 150f, 250f)) ev(if (d == 100f) 261 else 2, 150 - d, 150f, 150 + d, 150f)
        assertNotEquals(WHITE, shown().getPixel(20, 150))
        at(20, 150, WHITE)
    }

    @Test
    fun insertText() {
        open()
        b.textButton.performClick()
        (getLatestDialog() as XDialog).run {
            findViewById<android.widget.EditText>(android.R.id.edit)!!.setText("HHHH")
            getButton(-1).performClick()
        }
        idle()
        assertNotEquals(0, (50..150).count { pixel(it, 75) != WHITE })
    }

    @Test
    fun undoRedo() {
        open()
        line(100f)
        shadowOf(app).clickMenuItem(R.id.arrow_undo)
        at(150, 100, WHITE)
        shadowOf(app).clickMenuItem(R.id.arrow_redo)
        at(150, 100, BLACK)
    }

    @Test
    fun saveOnLeave() {
        shadowOf(getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        val dir = File(Environment.getExternalStorageDirectory(), "keepnote").apply { mkdirs() }
        File(dir, "Рисунок 2.png").createNewFile()
        val note = repo.getNote(open(Note(images = listOf("a.png")), 1)).apply { loaded() }
        line(100f)
        app.navController().popBackStack()
        idle { note.value?.images?.size == 2 }
        val file = File(dir, "Рисунок 3.png")
        assertEquals(listOf("a.png", file.path), note.value!!.images)
        assertNotEquals(0L, file.length())
    }

    @Test
    fun refusedPermission() {
        open()
        val asked = shadowOf(app).lastRequestedPermission
        app.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        assertEquals(app.getString(R.string.error_required_permissions_denied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openPicture() {
        val file = File(getApplication().filesDir, "red.png")
        val red = Bitmap.createBitmap(40, 30, ARGB_8888).apply { eraseColor(RED) }
        file.outputStream().use { red.compress(Bitmap.CompressFormat.PNG, 100, it) }
        open(Note(images = listOf(file.path)))
        idle { pixel(10, 10) == RED }
        at(10, 10, RED)
    }
}
