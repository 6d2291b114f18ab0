/*
 * Full-screen page viewer that paints a page image inside side panels loaded from resource files
 * through midlet.file. It turns key presses and taps into page turns, screen changes and
 * recitation control. Every position is a constant passed with the current width or height to
 * midlet.scaleX or midlet.scaleY. The input handlers update button and midlet.recitationState,
 * then call repaint; paint picks the play-button image from button. Keys and taps run the same
 * actions, so a change to one path usually needs the same change in the other.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

public final class PageCanvas extends Canvas implements CommandListener {

	public Midlet midlet;
	/**
	 * Parsed as an int in paint and also passed unchanged to midlet.sooreOf.
	 */
	public String pageNumber;
	public String section;
	/**
	 * Chooses how a restart builds the new recitation. It is false until the first restart sets
	 * it, and from then on restarts carry the old speed over.
	 */
	public boolean altMode;
	/**
	 * Picks the left-side sheet image in paint and where the back action goes: masterpage when
	 * true, resultMenu otherwise.
	 */
	public boolean backToMainMenu;
	public String info;
	public Image pageImage;
	/**
	 * Name of the play-button resource. "_pause" is read from /Audio/ and any other value from
	 * /AX2/. Handlers set it before repaint so the next paint shows it.
	 */
	public String button = "_start";
	public Canvas subCanvas;

	/**
	 * If setFullScreenMode throws, the exception is only printed and the canvas is still created,
	 * with midlet and pageImage left null.
	 */
	public PageCanvas(Image img, Midlet m, String page,
			String section, boolean backToMainMenu, boolean alt) {
		try {
			this.backToMainMenu = backToMainMenu;
			altMode = alt;
			pageNumber = page;
			this.section = section;
			this.setFullScreenMode(true);
			midlet = m;
			pageImage = img;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws back to front: background, side images, page-number digits, band image, the framed
	 * page image, the left sheet and the buttons. Any exception, such as a missing resource or a
	 * pageNumber that is not a number, stops drawing at that point and calls midlet.warning7.
	 * Whatever was already drawn stays on screen.
	 */
	public final void paint(Graphics g) {
		try {
			String soore = midlet.sooreOf(pageNumber,
					section);
			// Digit split example: page 257 gives 2, 5, 7, and page 305 gives 3, 0, 5.
			int page = Integer.parseInt(pageNumber);
			int hundreds = page / 100;
			int tens = (page - 100 * hundreds) / 10;
			int ones = (page - 100 * hundreds) % 10;

			g.setColor(255, 255, 222);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
			g.setColor(255, 255, 222);
			g.fillRect(midlet.scaleX(209, this.getWidth()), 0,
					midlet.scaleX(30, this.getWidth()),
					this.getHeight());
			Image sooreImg = Image
					.createImage(midlet
							.file("/Kham/" + soore + ".rse"), 0,
							midlet.file("/Kham/" + soore + ".rse").length);
			g.drawImage(Midlet.scaleImage(sooreImg,
					midlet.scaleX(32, this.getWidth()),
					midlet.scaleY(160, this.getHeight())),
					midlet.scaleX(210, this.getWidth()),
					midlet.scaleY(80, this.getHeight()),
					Graphics.TOP | Graphics.LEFT);

			Image pageSlice = Image.createImage(
					midlet.file("/AX2/safhe.rse"),
					0,
					midlet.file("/AX2/safhe.rse").length);
			g.drawImage(Midlet.scaleImage(pageSlice,
					midlet.scaleX(30, this.getWidth()),
					midlet.scaleY(73, this.getHeight())),
					midlet.scaleX(215, this.getWidth()),
					midlet.scaleY(11, this.getHeight()),
					Graphics.TOP | Graphics.LEFT);

			// page number drawn digit by digit, leading zeros skipped
			if (hundreds == 0) {
				// One-digit pages draw ones at scaled y 40, and two-digit pages add tens at y 32.
				// Three-digit pages use y 32, 40 and 48, so the digits stack downward 8 units
				// apart.
				if (tens == 0) {
					Image onesImg = Image
							.createImage(
									midlet.file("/AX2/" + ones
											+ ".rse"),
									0,
									midlet.file("/AX2/" + ones + ".rse").length);
					g.drawImage(
							Midlet.scaleImage(onesImg,
									midlet.scaleX(12, this.getWidth()),
									midlet.scaleY(8, this.getHeight())),
							midlet.scaleX(218, this.getWidth()),
							midlet.scaleY(40, this.getHeight()),
							Graphics.TOP | Graphics.LEFT);
				} else {
					Image tensImg = Image
							.createImage(
									midlet.file("/AX2/"
											+ tens + ".rse"),
									0,
									midlet.file("/AX2/" + tens + ".rse").length);
					g.drawImage(
							Midlet.scaleImage(tensImg,
									midlet.scaleX(12, this.getWidth()),
									midlet.scaleY(8, this.getHeight())),
							midlet.scaleX(218, this.getWidth()),
							midlet.scaleY(32, this.getHeight()),
							Graphics.TOP | Graphics.LEFT);
					Image onesImg = Image
							.createImage(
									midlet.file("/AX2/" + ones
											+ ".rse"),
									0,
									midlet.file("/AX2/" + ones
											+ ".rse").length);
					g.drawImage(
							Midlet.scaleImage(onesImg,
									midlet.scaleX(12, this.getWidth()),
									midlet.scaleY(8, this.getHeight())),
							midlet.scaleX(218, this.getWidth()),
							midlet.scaleY(40, this.getHeight()),
							Graphics.TOP | Graphics.LEFT);
				}
			} else {
				// Once hundreds is non-zero, the tens digit is drawn even when it is 0, so 305
				// draws 3, 0 and 5.
				Image hundredsImg = Image
						.createImage(
								midlet.file("/AX2/" + hundreds
										+ ".rse"),
								0,
								midlet.file("/AX2/" + hundreds + ".rse").length);
				g.drawImage(
						Midlet.scaleImage(hundredsImg,
								midlet.scaleX(12, this.getWidth()),
								midlet.scaleY(8, this.getHeight())),
						midlet.scaleX(218, this.getWidth()),
						midlet.scaleY(32, this.getHeight()),
						Graphics.TOP | Graphics.LEFT);

				Image tensImg = Image
						.createImage(
								midlet.file("/AX2/" + tens
										+ ".rse"),
								0,
								midlet.file("/AX2/" + tens + ".rse").length);
				g.drawImage(
						Midlet.scaleImage(tensImg,
								midlet.scaleX(12, this.getWidth()),
								midlet.scaleY(8, this.getHeight())),
						midlet.scaleX(218, this.getWidth()),
						midlet.scaleY(40, this.getHeight()),
						Graphics.TOP | Graphics.LEFT);

				Image onesImg = Image
						.createImage(
								midlet.file("/AX2/" + ones
										+ ".rse"),
								0,
								midlet.file("/AX2/" + ones + ".rse").length);
				g.drawImage(
						Midlet.scaleImage(onesImg,
								midlet.scaleX(12, this.getWidth()),
								midlet.scaleY(8, this.getHeight())),
						midlet.scaleX(218, this.getWidth()),
						midlet.scaleY(48, this.getHeight()),
						Graphics.TOP | Graphics.LEFT);
			}

			// Bands are 20 pages wide except the first, which also takes page 21 and anything
			// below it. For example, 22 to 41 give "02", 250 gives "13", and every page above 581
			// gives "30".
			String jozCode = null;
			if (page <= 21) {
				jozCode = "01";
			} else if (page > 21 && page <= 41) {
				jozCode = "02";
			} else if (page > 41 && page <= 61) {
				jozCode = "03";
			} else if (page > 61 && page <= 81) {
				jozCode = "04";
			} else if (page > 81 && page <= 101) {
				jozCode = "05";
			} else if (page > 101 && page <= 121) {
				jozCode = "06";
			} else if (page > 121 && page <= 141) {
				jozCode = "07";
			} else if (page > 141 && page <= 161) {
				jozCode = "08";
			} else if (page > 161 && page <= 181) {
				jozCode = "09";
			} else if (page > 181 && page <= 201) {
				jozCode = "10";
			} else if (page > 201 && page <= 221) {
				jozCode = "11";
			} else if (page > 221 && page <= 241) {
				jozCode = "12";
			} else if (page > 241 && page <= 261) {
				jozCode = "13";
			} else if (page > 261 && page <= 281) {
				jozCode = "14";
			} else if (page > 281 && page <= 301) {
				jozCode = "15";
			} else if (page > 301 && page <= 321) {
				jozCode = "16";
			} else if (page > 321 && page <= 341) {
				jozCode = "17";
			} else if (page > 341 && page <= 361) {
				jozCode = "18";
			} else if (page > 361 && page <= 381) {
				jozCode = "19";
			} else if (page > 381 && page <= 401) {
				jozCode = "20";
			} else if (page > 401 && page <= 421) {
				jozCode = "21";
			} else if (page > 421 && page <= 441) {
				jozCode = "22";
			} else if (page > 441 && page <= 461) {
				jozCode = "23";
			} else if (page > 461 && page <= 481) {
				jozCode = "24";
			} else if (page > 481 && page <= 501) {
				jozCode = "25";
			} else if (page > 501 && page <= 521) {
				jozCode = "26";
			} else if (page > 521 && page <= 541) {
				jozCode = "27";
			} else if (page > 541 && page <= 561) {
				jozCode = "28";
			} else if (page > 561 && page <= 581) {
				jozCode = "29";
			} else if (page > 581) {
				jozCode = "30";
			}

			Image jozImg = Image.createImage(midlet
					.file("/joze/joze_" + jozCode + ".rse"), 0,
					midlet.file("/joze/joze_" + jozCode + ".rse").length);
			g.drawImage(
					Midlet.scaleImage(jozImg,
							midlet.scaleX(30, this.getWidth()),
							midlet.scaleY(73, this.getHeight())),
					midlet.scaleX(215, this.getWidth()),
					midlet.scaleY(236, this.getHeight()),
					Graphics.TOP | Graphics.LEFT);

			// The page image fills the 159 by 320 area starting at scaled x 50. The frame drawn
			// next sits 2 units inside it vertically and has square corners, because both arc
			// sizes are 0.
			g.drawImage(Midlet.scaleImage(pageImage,
					midlet.scaleX(159, this.getWidth()),
					midlet.scaleY(320, this.getHeight())),
					midlet.scaleX(50, this.getWidth()), 0,
					Graphics.TOP | Graphics.LEFT);
			g.setColor(7, 94, 31);
			g.drawRoundRect(midlet.scaleX(50, this.getWidth()),
					midlet.scaleY(2, this.getHeight()),
					midlet.scaleX(157, this.getWidth()),
					midlet.scaleY(316, this.getHeight()), 0, 0);

			// Only the branch without backToMainMenu sets midlet.ayeFlag, and it does so on every
			// repaint.
			if (backToMainMenu) {
				Image leftSheet = Image
						.createImage(
								midlet.file("/AX2/000.rse"),
								0,
								midlet.file("/AX2/000.rse").length);
				g.drawImage(
						Midlet.scaleImage(leftSheet,
								midlet.scaleX(50, this.getWidth()),
								midlet.scaleY(320, this.getHeight())),
						0, 0, Graphics.TOP | Graphics.LEFT);
			} else {
				Image rightSheet = Image
						.createImage(
								midlet.file("/AX2/q_03.rse"),
								0,
								midlet.file("/AX2/q_03.rse").length);
				g.drawImage(
						Midlet.scaleImage(rightSheet,
								midlet.scaleX(50, this.getWidth()),
								midlet.scaleY(320, this.getHeight())),
						0, 0, Graphics.TOP | Graphics.LEFT);
				midlet.ayeFlag = true;
			}

			// bottom play/pause and reset buttons
			if (button.equals("_pause")) {
				Image playPause = Image
						.createImage(
								midlet.file("/Audio/"
										+ button + ".rse"),
								0,
								midlet.file("/Audio/" + button + ".rse").length);
				g.drawImage(
						Midlet.scaleImage(playPause,
								midlet.scaleX(24, this.getWidth()),
								midlet.scaleY(24, this.getHeight())),
						midlet.scaleX(6, this.getWidth()),
						midlet.scaleY(295, this.getHeight()),
						Graphics.TOP | Graphics.LEFT);
			} else {
				Image playImg = Image
						.createImage(
								midlet.file("/AX2/" + button
										+ ".rse"),
								0,
								midlet.file("/AX2/" + button
										+ ".rse").length);
				g.drawImage(
						Midlet.scaleImage(playImg,
								midlet.scaleX(24, this.getWidth()),
								midlet.scaleY(24, this.getHeight())),
						midlet.scaleX(6, this.getWidth()),
						midlet.scaleY(295, this.getHeight()),
						Graphics.TOP | Graphics.LEFT);
			}

			Image resetImg = Image
					.createImage(
							midlet.file("/AX2/_reset.rse"),
							0,
							midlet.file("/AX2/_reset.rse").length);
			g.drawImage(
					Midlet.scaleImage(resetImg,
							midlet.scaleX(24, this.getWidth()),
							midlet.scaleY(24, this.getHeight())),
					midlet.scaleX(210, this.getWidth()),
					midlet.scaleY(295, this.getHeight()),
					Graphics.TOP | Graphics.LEFT);
		} catch (Exception e) {
			midlet.warning7();
		}
	}

	public final void keyPressed(int keyCode) {
		// Game actions are tested first, so a key the device maps to one of them never reaches the
		// -6 and -7 checks below.
		int action = getGameAction(keyCode);

		// pages turn right to left, so LEFT moves forward
		if (action == Canvas.LEFT) {
			midlet.nextpage();
		} else if (action == Canvas.RIGHT) {
			midlet.previouspage();
		} else if (action == Canvas.FIRE) {
			midlet.showTranslation();
		} else if (action == Canvas.UP) {
			// The recitation is stopped before saving and leaving the page. If any call in the try
			// throws, the catch repeats the save and the navigation without the stop, so leaving
			// still happens when stopping fails. A RecordStoreException in the retry is only
			// printed.
			try {
				midlet.recitation.stop();
				if (backToMainMenu) {
					midlet.savePage();
					midlet.masterpage();
				} else {
					midlet.savePage();
					midlet.display.setCurrent(midlet.resultMenu);
					midlet.ayeFlag = true;
				}
			} catch (Exception ex) {
				if (backToMainMenu) {
					try {
						midlet.savePage();
						midlet.masterpage();
					} catch (RecordStoreException rse) {
						rse.printStackTrace();
					}
				} else {
					try {
						midlet.savePage();
						midlet.display.setCurrent(midlet.resultMenu);
						midlet.ayeFlag = true;
					} catch (RecordStoreException rse) {
						rse.printStackTrace();
					}
				}
			}
		} else if (action == Canvas.DOWN) {
			// Same retry shape as UP, but here the save comes before the stop, so a failing stop
			// leads to a second save.
			try {
				midlet.savePage();
				midlet.recitation.stop();
				midlet.SearchList();
			} catch (Exception ex) {
				try {
					midlet.savePage();
					midlet.SearchList();
				} catch (RecordStoreException rse) {
					rse.printStackTrace();
				}
			}
		} else if (keyCode == -6) {
			// left soft key: play / pause / resume
			if (midlet.recitationState == 1) {
				button = "_pause";
				repaint();
				midlet.recitationState = 2;
				info = midlet.sectionInfo();
				// sectionInfo must contain a '*' and a '-' after it; "12*3-45" splits into "12",
				// "3" and "45". Otherwise substring throws uncaught, with recitationState already
				// set to 2.
				midlet.recitation.play(
						info.substring(0, info.indexOf('*')),
						info.substring(info.indexOf('*') + 1,
								info.indexOf('-')),
						info.substring(info.indexOf('-') + 1),
						midlet);

			} else if (midlet.recitationState == 2 || midlet.recitationState == 4) {
				button = "_start";
				repaint();
				midlet.recitationState = 3;
				midlet.recitation.pause();

			} else if (midlet.recitationState == 3) {
				button = "_pause";
				repaint();
				midlet.recitationState = 4;
				midlet.recitation.resume();
			}
		} else if (keyCode == -7) {
			// right soft key: restart playback
			if (!altMode) {
				button = "_pause";
				repaint();
				altMode = true;
				midlet.recitation.stop();
				midlet.recitation = new GameState();
				midlet.recitationState = 2;
				info = midlet.sectionInfo();
				midlet.recitation.play(
						info.substring(0, info.indexOf('*')),
						info.substring(info.indexOf('*') + 1,
								info.indexOf('-')),
						info.substring(info.indexOf('-') + 1),
						midlet);
			} else {
				button = "_pause";
				repaint();
				// speed is read before stop and copied onto the new instance, so the chosen speed
				// survives this and every later restart.
				int speed = midlet.recitation.speed;
				midlet.recitation.stop();
				midlet.recitation = new GameState();
				midlet.recitation.speed = speed;
				midlet.recitationState = 2;
				info = midlet.sectionInfo();
				midlet.recitation.play(
						info.substring(0, info.indexOf('*')),
						info.substring(info.indexOf('*') + 1,
								info.indexOf('-')),
						info.substring(info.indexOf('-') + 1),
						midlet);
			}
		}
	}

	/**
	 * Repeats are ignored, so holding a direction key turns only one page.
	 */
	public final void keyRepeated(int keyCode) {
	}

	public final void keyReleased(int keyCode) {
	}

	public final void pointerDragged(int x, int y) {
	}

	public final void commandAction(Command cmd, Displayable screen) {
	}

	/**
	 * Hit areas are tested in order with inclusive bounds, and only the first match runs; a tap
	 * matching none does nothing. Each area repeats a keyPressed action, with the same retry on
	 * failure.
	 */
	public final void pointerPressed(int x, int y) {
		// Back action, the same as the UP key.
		if (x >= midlet.scaleX(15, this.getWidth())
				&& x <= midlet.scaleX(41, this.getWidth())
				&& y >= midlet.scaleY(44, this.getHeight())
				&& y <= midlet.scaleY(90, this.getHeight())) {
			try {
				midlet.recitation.stop();
				if (backToMainMenu) {
					midlet.savePage();
					midlet.masterpage();
				} else {
					midlet.savePage();
					midlet.display.setCurrent(midlet.resultMenu);
					midlet.ayeFlag = true;
				}
			} catch (Exception ex) {
				if (backToMainMenu) {
					try {
						midlet.savePage();
						midlet.masterpage();
					} catch (RecordStoreException rse) {
						rse.printStackTrace();
					}
				} else {
					try {
						midlet.savePage();
						midlet.display.setCurrent(midlet.resultMenu);
						midlet.ayeFlag = true;
					} catch (RecordStoreException rse) {
						rse.printStackTrace();
					}
				}
			}
		} else if (x >= midlet.scaleX(17, this.getWidth())
				&& x <= midlet.scaleX(43, this.getWidth())
				&& y >= midlet.scaleY(240, this.getHeight())
				&& y <= midlet.scaleY(286, this.getHeight())) {
			// Same as the DOWN key, including the second save when stopping fails.
			try {
				midlet.savePage();
				midlet.recitation.stop();
				midlet.SearchList();
			} catch (Exception ex) {
				try {
					midlet.savePage();
					midlet.SearchList();
				} catch (RecordStoreException rse) {
					rse.printStackTrace();
				}
			}
		} else if (x >= midlet.scaleX(18, this.getWidth())
				&& x <= midlet.scaleX(32, this.getWidth())
				&& y >= midlet.scaleY(137, this.getHeight())
				&& y <= midlet.scaleY(190, this.getHeight())) {
			// The previous-page area (x 33 to 50) and the next-page area (x 0 to 17) below lie on
			// either side of this one.
			midlet.showTranslation();
		} else if (x >= midlet.scaleX(33, this.getWidth())
				&& x <= midlet.scaleX(50, this.getWidth())
				&& y >= midlet.scaleY(113, this.getHeight())
				&& y <= midlet.scaleY(150, this.getHeight())) {
			midlet.previouspage();
		} else if (x >= 0 && x <= midlet.scaleX(17, this.getWidth())
				&& y >= midlet.scaleY(162, this.getHeight())
				&& y <= midlet.scaleY(205, this.getHeight())) {
			midlet.nextpage();
		} else if (x >= midlet.scaleX(210, this.getWidth())
				&& x <= midlet.scaleX(242, this.getWidth())
				&& y >= midlet.scaleY(160, this.getHeight())
				&& y <= midlet.scaleY(240, this.getHeight())) {
			// Covers the lower half of the sooreImg area drawn at scaled (210, 80), which is 32
			// wide and 160 high.
			try {
				midlet.savePage();
				midlet.recitation.stop();
				subCanvas = new SurahSelectCanvas(
						midlet);
				midlet.display.setCurrent(subCanvas);
			} catch (Exception ex) {
				try {
					midlet.savePage();
					subCanvas = new SurahSelectCanvas(
							midlet);
					midlet.display.setCurrent(subCanvas);
				} catch (RecordStoreException rse) {
					rse.printStackTrace();
				}
			}
		} else if (x >= midlet.scaleX(215, this.getWidth())
				&& x <= midlet.scaleX(245, this.getWidth())
				&& y >= midlet.scaleY(11, this.getHeight())
				&& y <= midlet.scaleY(83, this.getHeight())) {
			// Matches the pageSlice image drawn at scaled (215, 11), 30 by 73.
			try {
				midlet.savePage();
				midlet.recitation.stop();
				subCanvas = new HelpScreen(midlet);
				midlet.display.setCurrent(subCanvas);
			} catch (Exception ex) {
				try {
					midlet.savePage();
					subCanvas = new HelpScreen(midlet);
					midlet.display.setCurrent(subCanvas);
				} catch (RecordStoreException rse) {
					rse.printStackTrace();
				}
			}
		} else if (x >= midlet.scaleX(215, this.getWidth())
				&& x <= midlet.scaleX(245, this.getWidth())
				&& y >= midlet.scaleY(236, this.getHeight())
				&& y <= midlet.scaleY(300, this.getHeight())) {
			// Matches the jozImg area drawn at scaled (215, 236). Because it is tested before the
			// reset area, a tap at scaled y 300 with x from 215 to 234 lands here.
			try {
				midlet.savePage();
				midlet.recitation.stop();
				subCanvas = new QuranScreen(midlet);
				midlet.display.setCurrent(subCanvas);
			} catch (Exception ex) {
				try {
					midlet.savePage();
					subCanvas = new QuranScreen(midlet);
					midlet.display.setCurrent(subCanvas);
				} catch (RecordStoreException rse) {
					rse.printStackTrace();
				}
			}
		} else if (x >= midlet.scaleX(6, this.getWidth())
				&& x <= midlet.scaleX(30, this.getWidth())
				&& y >= midlet.scaleY(295, this.getHeight())
				&& y <= midlet.scaleY(319, this.getHeight())) {
			// Same state cycle as the -6 soft key. The area matches the play button drawn at
			// scaled (6, 295), 24 by 24.
			if (midlet.recitationState == 1) {
				button = "_pause";
				repaint();
				midlet.recitationState = 2;
				info = midlet.sectionInfo();
				midlet.recitation.play(
						info.substring(0, info.indexOf('*')),
						info.substring(info.indexOf('*') + 1,
								info.indexOf('-')),
						info.substring(info.indexOf('-') + 1),
						midlet);

			} else if (midlet.recitationState == 2 || midlet.recitationState == 4) {
				button = "_start";
				repaint();
				midlet.recitationState = 3;
				midlet.recitation.pause();

			} else if (midlet.recitationState == 3) {
				button = "_pause";
				repaint();
				midlet.recitationState = 4;
				midlet.recitation.resume();
			}
		} else if (x >= midlet.scaleX(210, this.getWidth())
				&& x <= midlet.scaleX(234, this.getWidth())
				&& y >= midlet.scaleY(300, this.getHeight())
				&& y <= midlet.scaleY(319, this.getHeight())) {
			// Same restart as the -7 soft key, including the speed carried over once altMode is
			// set.
			if (!altMode) {
				button = "_pause";
				repaint();
				altMode = true;
				midlet.recitation.stop();
				midlet.recitation = new GameState();
				midlet.recitationState = 2;
				info = midlet.sectionInfo();
				midlet.recitation.play(
						info.substring(0, info.indexOf('*')),
						info.substring(info.indexOf('*') + 1,
								info.indexOf('-')),
						info.substring(info.indexOf('-') + 1),
						midlet);
			} else {
				button = "_pause";
				repaint();
				int speed = midlet.recitation.speed;
				midlet.recitation.stop();
				midlet.recitation = new GameState();
				midlet.recitation.speed = speed;
				midlet.recitationState = 2;
				info = midlet.sectionInfo();
				midlet.recitation.play(
						info.substring(0, info.indexOf('*')),
						info.substring(info.indexOf('*') + 1,
								info.indexOf('-')),
						info.substring(info.indexOf('-') + 1),
						midlet);
			}
		}
	}

	public final void pointerReleased(int x, int y) {
	}
}
