/*
 * Opens a window that displays HTML pages with home, back and forward navigation driven by two URL
 * stacks. Every page load goes through setPage, which records the page on the back stack and then
 * updates which navigation actions are enabled. The toolbar buttons and the right-click menu share
 * the same Action objects, so their enabled state agrees. Following a link or going home clears
 * the forward stack, and Escape typed in the pane or on a toolbar button closes the window.
 */
package gui;

import files.Translator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Stack;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;

/**
 * Cette <code>HTMLFrame</code> définit la fenêtre affichant une page html
 * avec une navigation précédent / suivant / accueil.
 */
public class HTMLFrame extends JFrame implements HyperlinkListener, MouseListener {

	private static final long serialVersionUID = 3967530318852156201L;

	private CursorFactory cursorFactory = new CursorFactory();
	JEditorPane htmlPane = new JEditorPane();
	/**
	 * The top of previousURL is the page being shown; the entries below it are the back history.
	 */
	protected Stack<URL> previousURL = new Stack<URL>();
	protected Stack<URL> nextURL = new Stack<URL>();
	
	// Fabrique d'icônes
	protected IconFactory iconFactory = new IconFactory();
	
	Icon goHomeIcon = iconFactory.get("go-home");
	Icon goPreviousIcon = iconFactory.get("go-previous");
	Icon goNextIcon = iconFactory.get("go-next");
	
	public final URL homeURL;
	
	public HTMLFrame(URL url) {
		homeURL = url;
		htmlPane.setEditable(false);
		htmlPane.addHyperlinkListener(this);
		// The actions used in the finally block of setPage are field initialisers, which run
		// before this constructor body, so they already exist here; this first load pushes the
		// home page onto the empty history.
		setPage(url);
		// ToolBar et boutons
		JToolBar toolBar = new JToolBar();
		// Bouton go home
		JButton goHomeButton = new JButton(goHomeAction);
		goHomeButton.setIcon(goHomeIcon);
		goHomeButton.setToolTipText(Translator.get("go-home.toolTipText"));
		// Bouton précédent
		JButton goPreviousButton = new JButton(goPreviousAction);
		goPreviousButton.setIcon(goPreviousIcon);
		goPreviousButton.setToolTipText(Translator.get("go-previous.toolTipText"));
		// Bouton suivant
		JButton goNextButton = new JButton(goNextAction);
		goNextButton.setIcon(goNextIcon);
		goNextButton.setToolTipText(Translator.get("go-next.toolTipText"));
		toolBar.add(goHomeButton);
		toolBar.add(goPreviousButton);
		toolBar.add(goNextButton);
		
		// Ajout des listeners
		htmlPane.addKeyListener(keyAdapter);
		goHomeButton.addKeyListener(keyAdapter);
		goPreviousButton.addKeyListener(keyAdapter);
		goNextButton.addKeyListener(keyAdapter);
		
		htmlPane.addMouseListener(this);
		
		JScrollPane scrollPane = new JScrollPane(htmlPane);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		getContentPane().add(toolBar, BorderLayout.NORTH);
		validate();
		
		// Taille préférée et affichage
		Dimension d = new Dimension(700, 600);
		scrollPane.setPreferredSize(d);
		setPreferredSize(d);
		setSize(getPreferredSize());
		setLocationRelativeTo(null);
		
		URL logoUrl = getClass().getResource("/cfg/icon.gif");
		if (logoUrl != null) {
			try {
				setIconImage(ImageIO.read(logoUrl));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		setVisible(true);
	}
	
	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ENTERED) {
			this.setCursor(cursorFactory.get("hand"));
		}
		else if (e.getEventType() == HyperlinkEvent.EventType.EXITED) {
			this.setCursor(cursorFactory.get("default"));
		}
		else if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			// Following a link starts a new branch of history, so the forward entries are dropped.
			nextURL.clear();
			setPage(e.getURL());
		}
	}
	
	private synchronized void setPage(URL url) {
		// The URL is pushed unless the pane already shows the same file, so reloading the page or
		// moving to an anchor within it adds no back entry. The push happens before loading, so a
		// page that fails to load still becomes a history entry.
		if (!(htmlPane.getPage() != null && htmlPane.getPage().sameFile(url))) {
			previousURL.add(url);
		}
		try {
			htmlPane.setPage(url);
		} catch (IOException e) {
			if (e instanceof FileNotFoundException) {
				// A missing page is replaced by a plain document that holds a not-found message
				// and the URL.
				Document doc = htmlPane.getEditorKit().createDefaultDocument();
				try {
					doc.insertString(0, "La page n'a pas été trouvée à l'adresse :\n\t" + url, null);
					htmlPane.setDocument(doc);
				} catch (BadLocationException e1) {
				}
			} else {
				e.printStackTrace();
			}
		} finally {
			// Back needs at least two entries, because the top entry is the current page.
			goPreviousAction.setEnabled(previousURL.size() > 1);
			goNextAction.setEnabled(!nextURL.isEmpty());
		}
	}
	
	private AbstractAction goPreviousAction = new AbstractAction() {
		
		private static final long serialVersionUID = -3966348818259443628L;

		public void actionPerformed(ActionEvent e) {
			// Example: with history [A, B] showing B, B moves to the forward stack and A is
			// popped, then pushed again by setPage, leaving [A]; A is pushed because the pane
			// still shows B.
			if (previousURL.size() > 1) {
				nextURL.add(previousURL.pop());
				setPage(previousURL.pop());
			}
		}
	};
	
	private AbstractAction goNextAction = new AbstractAction() {
		
		private static final long serialVersionUID = -3966348818259443628L;

		public void actionPerformed(ActionEvent e) {
			// The page taken from the forward stack is pushed back onto the back stack by setPage.
			if (!nextURL.isEmpty()) {
				setPage(nextURL.pop());
			}
		}
	};
	
	private AbstractAction goHomeAction = new AbstractAction() {
		
		private static final long serialVersionUID = -3966348818259443628L;

		public void actionPerformed(ActionEvent e) {
			nextURL.clear();
			setPage(homeURL);
		}
	};
	
	private KeyAdapter keyAdapter = new KeyAdapter() {
		@Override
		public void keyTyped(KeyEvent e) {
			// Escape produces a typed character equal to VK_ESCAPE, so this comparison catches the
			// Escape key.
			if (e.getKeyChar() == KeyEvent.VK_ESCAPE) {
				HTMLFrame.this.dispose();
			}
		}
	};
	
	public void mouseClicked(MouseEvent e) {
		// A new popup is built on each right-click; the items reuse the shared actions and take
		// their texts from the translator, because the actions carry no names.
		if (e.getButton() == MouseEvent.BUTTON3) {// context menu
			JPopupMenu popup = new JPopupMenu();
			JMenuItem goHome = new JMenuItem(goHomeAction);
			JMenuItem goPrevious = new JMenuItem(goPreviousAction);
			JMenuItem goNext = new JMenuItem(goNextAction);
			JMenuItem copy = new JMenuItem(new DefaultEditorKit.CopyAction());
			// Copy acts on the text selection, so it is disabled when nothing is selected.
			if (htmlPane.getSelectedText() == null) {
				copy.setEnabled(false);
			}
			goHome.setIcon(goHomeIcon);
			goPrevious.setIcon(goPreviousIcon);
			goNext.setIcon(goNextIcon);
			copy.setIcon(iconFactory.get("copy"));
			goHome.setText(Translator.get("go-home"));
			goPrevious.setText(Translator.get("go-previous"));
			goNext.setText(Translator.get("go-next"));
			copy.setText(Translator.get("copy"));
			popup.add(copy);
			popup.add(new JSeparator());
			popup.add(goPrevious);
			popup.add(goNext);
			popup.add(new JSeparator());
			popup.add(goHome);
			popup.show(e.getComponent(), e.getX() , e.getY());
		}
	}
	public void mousePressed(MouseEvent e) {
	}
	public void mouseReleased(MouseEvent e) {
	}
	public void mouseEntered(MouseEvent e) {
	}
	public void mouseExited(MouseEvent e) {
	}
}
