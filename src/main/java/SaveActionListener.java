/*
 * Forwards each click on the save button to the frame's onSaveClicked, which either writes the DXF
 * file or switches back to drawing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveActionListener implements ActionListener {
    private DxfExporterFrame frame;

    /**
     * Constructor
     */
    SaveActionListener(DxfExporterFrame frame) {
        this.frame= frame;
    }


    @Override
    public final void actionPerformed(ActionEvent e) {
        frame.onSaveClicked(e);
    }
}
