/*
 * These tests open the exporter frame once through its app class and find the save button, figure
 * combo and version checkbox by walking the component tree. Each test clicks save and reads the
 * written file back as group pairs. Before every test the frame is put back into drawing mode with
 * "All figures" selected and the output file deleted. The status text is read by reflection from
 * the frame's private selectedFigure field, and every UI change runs on the event thread through
 * invokeAndWait.
 */
import static dxf.DxfGroups.entities;
import static dxf.DxfGroups.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dxf.DxfGroups;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// Drives the frame as AppDXFExporter opens it; needs a display (xvfb-run).
public class DxfExporterFrameTest {
    private static final File file= new File("DEMOdxfExporter.dxf");
    private static DxfExporterFrame frame;
    private static JButton saveButton;
    private static JComboBox figureCombo;
    private static Checkbox acadVersionBox;


    @BeforeClass
    public static void startProgram() throws Exception {
        // invokeAndWait returns only after the constructor has run on the event thread, so the
        // frame already exists when Frame.getFrames is scanned; if several DxfExporterFrame
        // instances are found, the last one wins.
        SwingUtilities.invokeAndWait(AppDXFExporter::new);
        for (Frame f : Frame.getFrames()) {
            if (f instanceof DxfExporterFrame) {
                frame= (DxfExporterFrame) f;
            }
        }
        // find returns the first match in depth-first order, so each lookup uses the first button,
        // combo or checkbox the frame holds.
        saveButton= find(frame, JButton.class);
        figureCombo= find(frame, JComboBox.class);
        acadVersionBox= find(frame, Checkbox.class);
    }


    @Before
    public void drawingMode() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // After a save the button reads "Redraw", and clicking it returns the frame to drawing
            // mode, where the combo and checkbox take effect again.
            if (saveButton.getText().equals("Redraw")) {
                saveButton.doClick();
            }
            acadVersionBox.setState(false);
            figureCombo.setSelectedItem("All figures");
        });
        // Deleting the file means each read after a save sees only that save's output.
        file.delete();
    }


    @Test
    public void startsWithAllFigures() throws Exception {
        assertTrue(frame.isShowing());
        assertEquals("DXFExporter version demo", frame.getTitle());
        assertEquals(11, figureCombo.getItemCount());
        assertEquals("All figures", figureCombo.getSelectedItem());
        assertEquals("Save to DXF file", saveButton.getText());
    }


    @Test
    public void savesAllFigures() throws Exception {
        List<String[]> groups= save();
        List<String> types= values(groups, "0");
        // The code-0 values after the last "SECTION" are the ENTITIES section; size()-2 drops its
        // closing "ENDSEC" and "EOF", leaving only the entity types in written order.
        assertEquals(Arrays.asList("POINT", "TEXT", "LINE", "TEXT", "LWPOLYLINE", "TEXT", "LWPOLYLINE", "TEXT",
                                   "CIRCLE", "HATCH", "TEXT", "ELLIPSE", "HATCH", "TEXT", "ARC", "TEXT", "HATCH", "TEXT",
                                   "SPLINE", "TEXT", "3DFACE", "3DFACE", "TEXT"),
                     types.subList(types.lastIndexOf("SECTION")+1, types.size()-2));
        // Ten code-0 "LAYER" records are expected; the table's own name "LAYER" sits under code 2
        // and is not counted.
        assertEquals(10, Collections.frequency(types, "LAYER"));
        // the small ellipse hatch keeps the outer ellipse's axis ratio
        List<String[]> ellipseHatch= entities(groups, "HATCH").get(1);
        assertEquals("Ellipse (+small hatch)", values(ellipseHatch, "8").get(0));
        // Group 40 of an ellipse is its axis ratio, so equal lists mean the hatch reuses the outer
        // ellipse's ratio.
        assertEquals(values(entities(groups, "ELLIPSE").get(0), "40"), values(ellipseHatch, "40"));
        assertEquals("DXF file \"DEMOdxfExporter.dxf\" successfully created...", status());
        assertEquals("Redraw", saveButton.getText());
    }


    @Test
    public void savesOneFigureAlone() throws Exception {
        SwingUtilities.invokeAndWait(() -> figureCombo.setSelectedItem("Arc"));
        List<String[]> groups= save();
        // One figure alone gives a single layer record and just an ARC followed by its TEXT in the
        // ENTITIES section.
        assertEquals(Arrays.asList("SECTION", "ENDSEC", "SECTION", "TABLE", "LAYER", "ENDTAB", "ENDSEC",
                                   "SECTION", "ARC", "TEXT", "ENDSEC", "EOF"), values(groups, "0"));
        assertEquals("Arc", values(entities(groups, "LAYER").get(0), "2").get(0));
    }


    @Test
    public void checkboxChoosesAutoCAD2000() throws Exception {
        // The first code-1 value is $ACADVER, because the HEADER is written before any entity's
        // code-1 text.
        assertEquals("AC1014", values(save(), "1").get(0));
        SwingUtilities.invokeAndWait(() -> {
            // The click leaves Redraw mode first, so the checkbox state is set while drawing and
            // is then read by the next save.
            saveButton.doClick();
            acadVersionBox.setState(true);
        });
        assertEquals("AC1015", values(save(), "1").get(0));
    }


    @Test
    public void failedSaveShowsErrorAndRedraw() throws Exception {
        // A directory at the output path makes the write fail, which should show an "ERROR: '"
        // status, keep Redraw and disable the combo.
        assertTrue(file.mkdir());
        try {
            SwingUtilities.invokeAndWait(saveButton::doClick);
            assertTrue(status(), status().startsWith("ERROR: '"));
            assertEquals("Redraw", saveButton.getText());
            assertFalse(figureCombo.isEnabled());
        }
        finally {
            file.delete();
        }
    }


    @Test
    public void redrawReturnsToDrawingMode() throws Exception {
        SwingUtilities.invokeAndWait(() -> figureCombo.setSelectedItem("Line"));
        save();
        SwingUtilities.invokeAndWait(saveButton::doClick);
        assertEquals("Save to DXF file", saveButton.getText());
        assertTrue(figureCombo.isEnabled());
        // After Redraw, the status field holds the selected figure's name again instead of the
        // save message.
        assertEquals("Line", status());
    }


    private static List<String[]> save() throws Exception {
        SwingUtilities.invokeAndWait(saveButton::doClick);
        return DxfGroups.read(file);
    }


    // The figure name, or the status message drawn after a save
    private static String status() throws Exception {
        Field field= DxfExporterFrame.class.getDeclaredField("selectedFigure");
        field.setAccessible(true);
        return (String) field.get(frame);
    }


    /**
     * Searches depth-first through nested containers and returns null when no component of the
     * type exists.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found= find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
