/*
 * Forwards each action event from the figure combo box to the frame's onFigureSelected, which
 * redraws the chosen figure.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormatChangeListener implements ActionListener {
    private DxfExporterFrame frame;

    /**
     * Constructor
     */
    FormatChangeListener(DxfExporterFrame frame) {
        this.frame= frame;
    }


    @Override
    public final void actionPerformed(ActionEvent e) {
        frame.onFigureSelected(e);
    }
}
