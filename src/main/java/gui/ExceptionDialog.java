/*
 * Shows a message in a modal, always-on-top dialog, rendered as HTML in a read-only scrolling
 * pane, with an OK button at the bottom that closes it. The constructor displays the dialog
 * itself, and because the dialog is modal, the constructor returns only after the dialog is
 * closed.
 */
package gui;

import files.Translator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.text.html.HTMLEditorKit;

public class ExceptionDialog extends JDialog {
	
	private static final long serialVersionUID = -3587629871603444899L;

	public ExceptionDialog(JFrame owner, String message) {
		super(owner, Translator.get("exception"), true);
		setAlwaysOnTop(true);
		
		// HTML
		JEditorPane htmlPane = new JEditorPane();
		htmlPane.setEditorKit(new HTMLEditorKit());
		String htmlMessage = "<html><link href=\"style.css\" rel=\"stylesheet\" type=\"text/css\">" +
				"<body>" + message + "</body</html>";
		htmlPane.setText(htmlMessage);
		htmlPane.setEditable(false);

		// bouton Ok
		Action quitAction = new AbstractAction(Translator.get("exception.ok")) {
			
			private static final long serialVersionUID = 6306042297657503956L;

			public void actionPerformed(ActionEvent arg0) {
				ExceptionDialog.this.dispose();
			}
		};
		JButton okButton = new JButton(quitAction);		
		// KeyStroke liée à la touche Escape
		okButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "quit");
		// The Escape binding is registered for the whole focused window and maps to the same
		// action as the OK button, so Escape closes the dialog wherever the focus is.
		okButton.getActionMap().put("quit", quitAction);
		
		// Texte défilant
		JScrollPane scrollPane = new JScrollPane(htmlPane);
		
		// Disposition du conteneur
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(okButton, BorderLayout.SOUTH);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		
		// taille préférée et affichage
		pack();		
		okButton.requestFocusInWindow();
		// The fixed 600 by 200 size replaces the size computed by pack.
		setSize(new Dimension(600, 200));
		setLocationRelativeTo(null);
		setVisible(true);
	}
}
