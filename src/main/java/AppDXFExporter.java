/*
 * Starts the program: sets the system look and feel, then builds the main window, centres it on
 * the screen and shows it.
 */
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.UIManager;

//
// Main creator and main application window class
//
public class AppDXFExporter
{
    private boolean exporting= false;


    /**
     * Constructor
     */
    public AppDXFExporter() {

        DxfExporterFrame frame= new DxfExporterFrame();

        // Lay out the frame's subcomponents
        frame.validate();

        // Center the window
        Dimension screenSize= Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize= frame.getSize();
        // Clamping the frame size to the screen keeps both offsets non-negative, so a 520x330
        // frame on a 1920x1080 screen is placed at (700, 375).
        if (frameSize.height > screenSize.height) {
            frameSize.height= screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width= screenSize.width;
        }
        frame.setLocation((screenSize.width-frameSize.width)/2, (screenSize.height-frameSize.height)/2);

        frame.setVisible(true);
    }


    /**
     * Application starts here
     */
    public static void main(String[] args) {
        try {
            // The look is set before the frame is built so its components use it; if this fails,
            // the trace is printed and the default look stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e){
            e.printStackTrace();
        }

        new AppDXFExporter();
    }
}
