/*
 * Shows a fixed-size window whose canvas draws a set of sample figures and writes them to a DXF
 * file on request. Each draw method paints to the graphics field when it is non-null and adds
 * layers, entities and captions to the document field when that is non-null. Paint sets only the
 * graphics, while onSaveClicked creates a document and clears the graphics, so the same drawing
 * code serves both screen and file. The selectedFigure string picks which draw methods run, and
 * text that matches no figure is drawn as a message. The save button switches between saving and
 * redrawing, and the figure list is disabled in between.
 */
import dxf.DxfColor;
import dxf.DxfDocument;
import dxf.DxfEntity2;
import dxf.Layer;
import dxf.Point3D;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

// The main program window
public final class DxfExporterFrame extends JFrame {
    // Constructors
    public DxfExporterFrame() {
        // Window events must be enabled so that processWindowEvent receives them even though no
        // window listener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }


    // Exit the application when the window is closing
    @Override
    protected final void processWindowEvent(WindowEvent e) {
        super.processWindowEvent(e);
        // The superclass handles the event first, then closing the window ends the whole process
        // with status 0.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            System.exit(0);
        }
    }


    // Handle figure selection changes
    final void onFigureSelected(ActionEvent e) {
        super.processEvent(e);

        // The combo entry becomes the text that drawSelectedFigure matches, and repaint leads to
        // paint, which draws it.
        selectedFigure= (String)figureCombo.getSelectedItem();

        repaint();
    }


    // Create DXF file from current image, or return to drawing mode
    final void onSaveClicked(ActionEvent e) {
        super.processEvent(e);

        // The button label holds the mode: the exact text "Save to DXF file" means save now, and
        // any other label (Redraw) returns to drawing. The labels set in this method and in jbInit
        // must keep this exact text.
        if (saveButton.getText().compareTo("Save to DXF file") == 0) {
            // Prepare document
            document= new DxfDocument();
            // When the box is checked the document version is "AC1015"; when it is unchecked the
            // version DxfDocument sets itself stays.
            if ( acadVersionBox.getState() ) {
                document.version= "AC1015";
            }

            // Draw without screen graphics, so the figures go only into the document
            Graphics savedGraphics= graphics;
            graphics= null;
            drawSelectedFigure();
            // The screen graphics are put back only after every figure has been added to the
            // document.
            graphics= savedGraphics;

            // Save and cleanup
            try {
                document.save(defaultFileName);
                // The status message replaces the figure name, so the next repaint falls through
                // to the default branch of drawSelectedFigure and shows it as text.
                selectedFigure= "DXF file \"" + defaultFileName + "\" successfully created...";
            }
            catch( Exception ex ) {
                selectedFigure= "ERROR: '" + ex.getMessage() + "'. Cannot save to file...";
            }
            finally {
                // The finally block runs after success or failure alike. It clears the document so
                // later paints draw only to the screen. It also shows Redraw and locks the figure
                // list, so the message stays until the user clicks.
                document.finalize();
                document= null;

                saveButton.setText("Redraw");
                figureCombo.setEnabled(false);

                repaint();
            }
        }
        else {
            saveButton.setText("Save to DXF file");
            figureCombo.setEnabled(true);

            // selectedFigure held the status message, so it is read back from the combo box before
            // redrawing.
            selectedFigure= (String)figureCombo.getSelectedItem();
            repaint();
        }
    }


    @Override
    public final void paint(Graphics g) {
        super.paint(g);

        // Each paint fetches a fresh Graphics for the canvas panel after the window has been
        // painted, draws on it and disposes of it. No document exists at this point, so nothing is
        // written to a file.
        graphics= canvasPanel.getGraphics();
        
        drawSelectedFigure();
        graphics.dispose();
    }


    // Dispatch drawing
    private void drawSelectedFigure() {

        // Figures are chosen by exact string match against the combo items. "All figures" runs all
        // ten draw methods in a fixed order, and during a save each one adds its own layer.
        if (selectedFigure.compareTo("All figures") == 0) {
            drawPixel();
            drawLine();
            drawPolyline();
            drawRectangle();
            drawCircle();
            drawEllipse();
            drawArc();
            drawPolygon();
            drawBezier();
            draw3DFace();

            return;
        }

        if (selectedFigure.compareTo("Pixel") == 0) {
            drawPixel();

            return;
        }

        if (selectedFigure.compareTo("Line") == 0) {
            drawLine();

            return;
        }

        if (selectedFigure.compareTo("Polyline") == 0) {
            drawPolyline();

            return;
        }

        if (selectedFigure.compareTo("Rectangle") == 0) {
            drawRectangle();

            return;
        }

        if (selectedFigure.compareTo("Circle (+small hatch)") == 0) {
            drawCircle();

            return;
        }

        if (selectedFigure.compareTo("Ellipse (+small hatch)") == 0) {
            drawEllipse();

            return;
        }

        if (selectedFigure.compareTo("Arc") == 0) {
            drawArc();

            return;
        }

        if (selectedFigure.compareTo("Polygon (hatch)") == 0) {
            drawPolygon();

            return;
        }

        if (selectedFigure.compareTo("Bezier") == 0) {
            drawBezier();

            return;
        }

        if (selectedFigure.compareTo("3DFace") == 0) {
            draw3DFace();

            return;
        }

        // default
        graphics.setColor(accentColor);
        // Text that matches no figure, such as the save status messages, is drawn at x=10 halfway
        // down the canvas in the class-level accent colour. The draw methods declare local
        // accentColor variables that shadow that field.
        graphics.drawString(selectedFigure, 10, canvasPanel.getHeight()/2);
    }


    // Screen y values are negated for the document
    private void drawPixel() {
        // A line whose two ends are equal draws a single point at (25, 200); the document gets
        // (25, -200).
        Color accentColor= Color.yellow;
        
        int x= 25, y= 200;

        if ( graphics != null ) {
            graphics.setColor(accentColor);

            graphics.drawString("Pixel", x-10, y-3);
            graphics.drawLine(x, y, x, y);
        }

        if ( document != null ) {
            Layer layer= new Layer("Pixel");
            document.addLayer(layer);

            DxfEntity2 dxfEntity= new DxfEntity2();
            dxfEntity.layerName= layer.getName();
            dxfEntity.color= DxfColor.fromColor( accentColor );

            dxfEntity.point1= new Point3D(x, -y, 0);
            document.addPixel(dxfEntity);

            // specify pixel caption
            dxfEntity.point1.setCoords(x-10, -(y-3), 0);
            // point2 is given the same coordinates as the caption point, (15, -197), which matches
            // the screen caption at (15, 197).
            dxfEntity.point2= new Point3D(dxfEntity.point1.x, dxfEntity.point1.y, 0);
            dxfEntity.textHeight= 10;
            dxfEntity.style= 1;
            dxfEntity.text= new String("Pixel");
            document.addText(dxfEntity);
        }
    }


    private void drawLine() {
        Color accentColor= Color.blue;
        
        int x= 10, y= 180;
        // w and h serve as offsets: the segment runs from (10, 180) to (x+w, 2*h) = (20, 40), and
        // the caption baseline is at (10, 20).
        int w= 10, h= 20;

        if ( graphics != null ) {
            graphics.setColor(accentColor);

            graphics.drawString("Line", x, h);
            graphics.drawLine(x, y, x+w, 2*h);
        }

        if ( document != null ) {
            Layer layer= new Layer("Line");
            document.addLayer(layer);

            DxfEntity2 dxfEntity= new DxfEntity2();
            dxfEntity.layerName= layer.getName();
            dxfEntity.color= DxfColor.fromColor( accentColor );

            dxfEntity.point1= new Point3D(x, -y, 0);
            dxfEntity.point2= new Point3D(x+w, -2*h, 0);
            document.addLine(dxfEntity);

            // The same entity is reused for the caption. Only point1, the height and the text
            // change, so point2 still holds the line end.
            dxfEntity.point1.setCoords(x, -h, 0);
            dxfEntity.textHeight= 10;
            dxfEntity.text= new String("Line");
            document.addText(dxfEntity);
        }
    }


    private void drawPolyline() {
        // The same five vertices feed the screen and the document. The caption is placed at
        // (xx[0]+19, yy[1]-4) = (44, 56).
        int xx[]= { 25, 50, 30, 100, 120 };
        int yy[]= { 90, 60, 130, 50, 110 };
        Color accentColor= new Color(0, 255, 0);

        if ( graphics != null ) {
            graphics.setColor(accentColor);

            graphics.drawString("Polyline", xx[0]+19, yy[1]-4);
            graphics.drawPolyline(xx, yy, xx.length);
        }

        if ( document != null ) {
            Layer layer= new Layer("Polyline");
            document.addLayer(layer);

            DxfEntity2 dxfEntity= new DxfEntity2();
            dxfEntity.layerName= layer.getName();
            dxfEntity.color= DxfColor.fromColor( accentColor );

            // vertexCount is set to the array length and sizes the list, and each y is negated as
            // it is copied.
            dxfEntity.vertexCount= xx.length;
            dxfEntity.vertices= new ArrayList<Point3D>(dxfEntity.vertexCount);
            for (int i= 0; i < dxfEntity.vertexCount; i++) {
                dxfEntity.vertices.add(new Point3D(xx[i], -yy[i], 0));
            }

            document.addPolyline(dxfEntity);

            // specify polyline caption
            dxfEntity.point1= new Point3D(xx[0]+19, -(yy[1]-4), 0);
            dxfEntity.textHeight= 6;
            dxfEntity.text= new String("Polyline");
            document.addText(dxfEntity);
        }
    }


    private void drawRectangle() {
        Color accentColor= Color.black;
        
        int x= 50, y= 120;
        int w= 80, h= 60;

        if ( graphics != null ) {
            graphics.setColor(accentColor);

            graphics.drawString("Rectangle", x+10, y+16);
            graphics.drawRect(x, y, w, h);
        }

        if ( document != null ) {
            Layer layer= new Layer("Rectangle");
            document.addLayer(layer);
            
            DxfEntity2 dxfEntity= new DxfEntity2();
            dxfEntity.layerName= layer.getName();
            dxfEntity.color= DxfColor.fromColor( accentColor );

            // drawRect spans x..x+w and y..y+h, so the document stores the opposite corners (50,
            // -120) and (130, -180).
            dxfEntity.point1= new Point3D(x, -y, 0);
            dxfEntity.point2= new Point3D(x+w, -(y+h), 0);
            document.addRectangle(dxfEntity);

            dxfEntity.point1.setCoords(x+10, -(y+16), 0);
            dxfEntity.textHeight= 6;
            dxfEntity.text= new String("Rectangle");
            document.addText(dxfEntity);
        }
    }


    private void drawCircle() {
        Color accentColor= new Color(0, 0, 128);
        
        int x= 110, y= 50;
        int w= 30, h= 30;
        // f and g are half the box size, giving a radius of 15 and a centre at (125, 65) on
        // screen, which becomes (125, -65) in the document.
        int f= w/2, g= h/2;

        if ( graphics != null ) {
            graphics.setColor(accentColor);

            graphics.drawString("Circle (+small hatch)", x-40, y-2);
            graphics.drawOval(x, y, w, h);
            // The filled oval is half size and inset by a quarter of the box: a 15x15 oval at
            // (117, 57), centred on the outline.
            graphics.fillOval(x+f/2, y+g/2, f, g);
        }

        if ( document != null ) {
            Layer layer= new Layer("Circle (+small hatch)");
            document.addLayer(layer);

            DxfEntity2 dxfEntity= new DxfEntity2();
            dxfEntity.layerName= layer.getName();
            dxfEntity.color= DxfColor.fromColor( accentColor );

            dxfEntity.point1= new Point3D(x+f, -(y+g), 0);
            dxfEntity.radius= f;
            document.addCircle(dxfEntity);

            // The hatch keeps the circle's centre, halves the radius to match the half-size filled
            // oval, and covers the full 0 to 360 degree sweep.
            dxfEntity.radius/= 2;
            dxfEntity.hatchPattern= 1;
            dxfEntity.startAngle= 0;
            dxfEntity.endAngle= 360;
            document.addHatch(dxfEntity);

            dxfEntity.textHeight= 4;
            dxfEntity.point1.setCoords(x-40, -(y-2), 0);
            dxfEntity.text= new String("Circle (+small hatch)");
            document.addText(dxfEntity);
        }
    }


    private void drawEllipse() {
        Color accentColor= Color.magenta;

        int x= 150, y= 110;
        int w= 60, h= 20;
        int f= w/2, g= h/2;

        if ( graphics != null ) {
            graphics.setColor(accentColor);

            graphics.drawString("Ellipse (+small hatch)", x, y-2);
            graphics.drawOval(x, y, w, h);
            graphics.fillOval(x+f/2, y+g/2, f, g);
        }

        if ( document != null ) {
            Layer layer= new Layer("Ellipse (+small hatch)");
            document.addLayer(layer);

            DxfEntity2 dxfEntity= new DxfEntity2();
            dxfEntity.layerName= layer.getName();
            dxfEntity.color= DxfColor.fromColor( accentColor );

            // The centre is (180, -120). point2 (30, 0, 0) is the major axis along x, and radius
            // holds the minor-to-major ratio 10/30, about 0.333.
            dxfEntity.point1= new Point3D(x+f, -(y+g), 0);
            dxfEntity.point2= new Point3D(f, 0, 0);
            // The cast happens before the division; plain int division would give 10/30 = 0.
            dxfEntity.radius= ( float )g/f;
            dxfEntity.startAngle= 0;
            dxfEntity.endAngle= 360;
            document.addEllipse(dxfEntity);

            // The hatch keeps the centre and the ratio, with the major axis halved to (15, 0, 0),
            // as the 30x10 filled oval on screen.
            dxfEntity.point2= new Point3D(f/2, 0, 0);
            dxfEntity.hatchPattern= 2;
            document.addHatch(dxfEntity);

            dxfEntity.textHeight= 4;
            dxfEntity.point1.setCoords(x, -(y-2), 0);
            dxfEntity.text= new String("Ellipse (+small hatch)");
            document.addText(dxfEntity);
        }
    }


    private void drawArc() {
        Color accentColor= Color.gray;
        
        int x= 150, y= 150;
        int w= 60, h= 60;

        int startAngle= 30;
        int arcAngle= 260;

        if ( graphics != null ) {
            graphics.setColor(accentColor);

            // AWT measures arc angles in degrees counterclockwise from three o'clock; this arc
            // starts at 30 and extends 260 degrees.
            graphics.drawString("Arc", x+w/2-3, y+h/2);
            graphics.drawArc(x, y, w, h, startAngle, arcAngle);
        }

        if ( document != null ) {
            Layer layer= new Layer("Arc");
            document.addLayer(layer);

            DxfEntity2 dxfEntity= new DxfEntity2();
            dxfEntity.layerName= layer.getName();
            dxfEntity.color= DxfColor.fromColor( accentColor );

            // The centre is the middle of the 60x60 box, (180, -180). The end angle is start plus
            // extent, 30 + 260 = 290, and the radius is half the width, 30.
            dxfEntity.point1= new Point3D(x+w/2, -(y+w/2), 0);
            dxfEntity.startAngle= startAngle;
            dxfEntity.endAngle= startAngle + arcAngle;
            dxfEntity.radius= w/2;
            document.addArc(dxfEntity);

            dxfEntity.textHeight= 12;
            dxfEntity.point1.setCoords(x+w/2-3, -(y+h/2), 0);
            dxfEntity.text= new String("Arc");
            document.addText(dxfEntity);
        }
    }


    private void drawPolygon() {
        Color accentColor= Color.cyan;
        
        int x[]= { 160, 168, 150, 172, 180, 188, 210, 192, 200, 180 };
        int y[]= {  95,  76,  65,  65,  45,  65,  65,  76,  95, 83 };

        if ( graphics != null ) {
            graphics.setColor(accentColor);

            // The caption is drawn at (x[0], y[4]-2) = (160, 43), and fillPolygon closes the
            // ten-point outline itself.
            graphics.drawString("Polygon (hatch)", x[0], y[4]-2);
            graphics.fillPolygon(x, y, x.length);
        }

        if ( document != null ) {
            Layer layer= new Layer("Polygon (hatch)");
            document.addLayer(layer);

            DxfEntity2 dxfEntity= new DxfEntity2();
            dxfEntity.layerName= layer.getName();
            dxfEntity.color= DxfColor.fromColor( accentColor );

            // The boundary is given as a single inner list of all ten points. vertexCount is 1 to
            // match that one inner list.
            dxfEntity.vertexCount= 1;
            dxfEntity.boundaryType= 0;
            dxfEntity.vertices= new ArrayList(dxfEntity.vertexCount);
            dxfEntity.vertices.add(new ArrayList(x.length));

            for (int i= 0; i < x.length; i++) {
                ((ArrayList)dxfEntity.vertices.get(0)).add(new Point3D(x[i], -y[i], 0));
            }
            document.addHatch(dxfEntity);

            dxfEntity.point1= new Point3D(x[0], -(y[4]-2), 0);
            dxfEntity.textHeight= 12;
            dxfEntity.text= new String("Polygon (hatch)");
            document.addText(dxfEntity);
        }
    }


    private void drawBezier() {
        Color accentColor= new Color(165, 178, 230);

        // The thirteen control points go only into the document, as a spline. The screen shows
        // just the caption at (240, 90).
        int x[]= { 70, 60, 150, 180, 210, 260, 225, 200, 175, 285, 310, 350, 300 };
        int y[]= { 80, 160, 180, 160, 140, 120, 75, 90, 105, 105, 90, 70, 50 };

        if ( graphics != null ) {
            graphics.setColor(accentColor);

            graphics.drawString("Bezier (here, only in DXF!!!)", x[0]+170, y[1]-70);
        }

        if ( document != null ) {
            Layer layer= new Layer("Bezier");
            document.addLayer(layer);

            DxfEntity2 dxfEntity= new DxfEntity2();
            dxfEntity.layerName= layer.getName();
            dxfEntity.color= DxfColor.fromColor( accentColor );

            dxfEntity.vertexCount= x.length;
            dxfEntity.vertices= new ArrayList<Point3D>(dxfEntity.vertexCount);
            for (int i= 0; i < dxfEntity.vertexCount; i++) {
                dxfEntity.vertices.add(new Point3D(x[i], -y[i], 0));
            }
            document.addSpline(dxfEntity);

            // specify bezier caption
            dxfEntity.point1= new Point3D(x[0]+170, -(y[1]-70), 0);
            dxfEntity.textHeight= 12;
            dxfEntity.text= new String("Bezier");
            document.addText(dxfEntity);
        }
    }


    private void draw3DFace() {
        Color accentColor= Color.orange;

        // On screen the five points form the four-sided outline 0-1-2-3 plus the triangle 3-4-0.
        int x[]= { 230, 220, 250, 280, 270 };
        int y[]= { 195, 165, 145, 165, 195 };

        if ( graphics != null ) {
            graphics.setColor(accentColor);

            graphics.drawString("3DFace", x[0], y[4]-2);
            graphics.drawLine(x[0], y[0], x[1], y[1]);
            graphics.drawLine(x[1], y[1], x[2], y[2]);
            graphics.drawLine(x[2], y[2], x[3], y[3]);
            graphics.drawLine(x[3], y[3], x[0], y[0]);

            graphics.drawLine(x[3], y[3], x[4], y[4]);
            graphics.drawLine(x[4], y[4], x[0], y[0]);
        }

        if ( document != null ) {
            Layer layer= new Layer("3DFace");
            document.addLayer(layer);

            DxfEntity2 dxfEntity= new DxfEntity2();
            dxfEntity.layerName= layer.getName();
            // The colour is set here as a number rather than converted from accentColor, so orange
            // is used only on screen.
            dxfEntity.color= 31;

            dxfEntity.point1= new Point3D(x[0], -y[0], 0);
            dxfEntity.point2= new Point3D(x[1], -y[1], 0);
            dxfEntity.point3= new Point3D(x[2], -y[2], 0);
            dxfEntity.point4= new Point3D(x[3], -y[3], 0);
            document.add3DFace(dxfEntity);

            // The second face repeats point1 as point4, which makes the triangle 0-3-4. It shares
            // edge 0-3 with the first face.
            dxfEntity.point1= new Point3D(x[0], -y[0], 0);
            dxfEntity.point2= new Point3D(x[3], -y[3], 0);
            dxfEntity.point3= new Point3D(x[4], -y[4], 0);
            dxfEntity.point4= new Point3D(x[0], -y[0], 0);
            document.add3DFace(dxfEntity);

            // specify 3DFace caption
            dxfEntity.point1= new Point3D(x[0], -(y[4]-2), 0);
            dxfEntity.textHeight= 12;
            dxfEntity.text= new String("3DFace");
            document.addText(dxfEntity);
        }
    }


    // Lay out the main window
    private void jbInit() {
        document= null;

        controlPanel= new JPanel();
        canvasPanel= new JPanel();
        // paint assigns graphics again before every draw, so this value is not the one later
        // drawing uses.
        graphics= canvasPanel.getGraphics();

        this.setResizable(false);
        this.setTitle(versionTitle);
        contentPane= (JPanel) this.getContentPane();

        controlPanel.setLayout(new BorderLayout());
        saveButton.addActionListener(new SaveActionListener(this));
        figureCombo.addActionListener(new FormatChangeListener(this));
        canvasPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        acadVersionBox.setLabel("AutoCAD 2000");

        controlPanel.add(saveButton, BorderLayout.EAST);
        controlPanel.add(figureCombo, BorderLayout.WEST);
        controlPanel.add(acadVersionBox, BorderLayout.CENTER);

        // These item texts must equal the strings tested in drawSelectedFigure. An item that
        // matches none of them would fall to the default branch and be printed as text.
        figureCombo.addItem("Pixel");
        figureCombo.addItem("Line");
        figureCombo.addItem("Polyline");
        figureCombo.addItem("Rectangle");
        figureCombo.addItem("Circle (+small hatch)");
        figureCombo.addItem("Ellipse (+small hatch)");
        figureCombo.addItem("Arc");
        figureCombo.addItem("Polygon (hatch)");
        figureCombo.addItem("Bezier");
        figureCombo.addItem("3DFace");
        figureCombo.addItem("All figures");

        contentPane.setLayout(layout);
        contentPane.add(canvasPanel, BorderLayout.CENTER);
        contentPane.add(controlPanel, BorderLayout.SOUTH);
        // The window is fixed at 520x330 and cannot be resized, because every figure uses fixed
        // pixel coordinates reaching about x=350 and y=200.
        this.setSize(new Dimension(520, 330));
        saveButton.setText("Save to DXF file");
        figureCombo.setSelectedItem("All figures");

        // selectedFigure is read from the combo box so that it holds "All figures" before the
        // first paint.
        selectedFigure= (String)figureCombo.getSelectedItem();
    }


    // Class private
    private static final String versionTitle= new String("DXFExporter version demo");
    private static final String defaultFileName= new String("DEMOdxfExporter.dxf");
    /**
     * This colour is used only by the default branch that prints messages.
     */
    private static final Color accentColor= new Color(10, 155, 150);

    /**
     * The document is null except while onSaveClicked runs, and every draw method writes to it
     * only when it is non-null.
     */
    private static DxfDocument document;
    
    /**
     * selectedFigure holds either a combo item or a save status message.
     */
    private String selectedFigure;

    /**
     * graphics is the screen target, and it is null during a save so that the figures go only into
     * the document.
     */
    private Graphics graphics;
    private JPanel contentPane;
    private JPanel controlPanel;
    private JPanel canvasPanel;
    private BorderLayout layout= new BorderLayout();
    private JButton saveButton= new JButton();
    private JComboBox figureCombo= new JComboBox();
    private Checkbox acadVersionBox= new Checkbox();
}
