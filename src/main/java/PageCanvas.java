import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

public final class PageCanvas extends Canvas implements CommandListener {

	public Midlet midlet_0;
	public String pageCode_1;
	public String bookCode_2;
	public boolean altMode_3;
	public boolean masterView_4;
	public String infoText_5;
	public Image background_6;
	public String state_7 = "_start";
	public Canvas subCanvas_8;

	public PageCanvas(Image img, Midlet m, String page,
			String book, boolean rev, boolean alt) {
		try {
			masterView_4 = rev;
			altMode_3 = alt;
			pageCode_1 = page;
			bookCode_2 = book;
			this.setFullScreenMode(true);
			midlet_0 = m;
			background_6 = img;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void paint(Graphics g) {
		try {
			String soorePath = midlet_0.RetSoore(pageCode_1,
					bookCode_2);
			int digits = Integer.parseInt(pageCode_1);
			int d1 = digits / 100;
			int d2 = (digits - 100 * d1) / 10;
			int d3 = (digits - 100 * d1) % 10 - 0 * d2;

			g.setColor(255, 255, 222);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
			g.setColor(255, 255, 222);
			g.fillRect(midlet_0.scaleX(209, this.getWidth()), 0,
					midlet_0.scaleX(30, this.getWidth()),
					this.getHeight());
			Image headBar = Image
					.createImage(midlet_0
							.file("/Kham/" + soorePath + ".rse"), 0,
							midlet_0.file("/Kham/" + soorePath + ".rse").length);
			g.drawImage(Midlet.scaleImage(headBar,
					midlet_0.scaleX(32, this.getWidth()),
					midlet_0.scaleY(160, this.getHeight())),
					midlet_0.scaleX(210, this.getWidth()),
					midlet_0.scaleY(80, this.getHeight()),
					Graphics.TOP | Graphics.LEFT);

			Image pageSlice = Image.createImage(
					midlet_0.file("/AX2/safhe.rse"),
					0,
					midlet_0.file("/AX2/safhe.rse").length);
			g.drawImage(Midlet.scaleImage(pageSlice,
					midlet_0.scaleX(30, this.getWidth()),
					midlet_0.scaleY(73, this.getHeight())),
					midlet_0.scaleX(215, this.getWidth()),
					midlet_0.scaleY(11, this.getHeight()),
					Graphics.TOP | Graphics.LEFT);

			// page number drawn digit by digit, leading zeros skipped
			if (d1 == 0) {
				if (d2 == 0) {
					Image onesImg = Image
							.createImage(
									midlet_0.file("/AX2/" + d3
											+ ".rse"),
									0,
									midlet_0.file("/AX2/" + d3 + ".rse").length);
					g.drawImage(
							Midlet.scaleImage(onesImg,
									midlet_0.scaleX(12, this.getWidth()),
									midlet_0.scaleY(8, this.getHeight())),
							midlet_0.scaleX(218, this.getWidth()),
							midlet_0.scaleY(40, this.getHeight()),
							Graphics.TOP | Graphics.LEFT);
				} else {
					Image tensImg = Image
							.createImage(
									midlet_0.file("/AX2/"
											+ d2 + ".rse"),
									0,
									midlet_0.file("/AX2/" + d2 + ".rse").length);
					g.drawImage(
							Midlet.scaleImage(tensImg,
									midlet_0.scaleX(12, this.getWidth()),
									midlet_0.scaleY(8, this.getHeight())),
							midlet_0.scaleX(218, this.getWidth()),
							midlet_0.scaleY(32, this.getHeight()),
							Graphics.TOP | Graphics.LEFT);
					Image onesImg = Image
							.createImage(
									midlet_0.file("/AX2/" + d3
											+ ".rse"),
									0,
									midlet_0.file("/AX2/" + d3
											+ ".rse").length);
					g.drawImage(
							Midlet.scaleImage(onesImg,
									midlet_0.scaleX(12, this.getWidth()),
									midlet_0.scaleY(8, this.getHeight())),
							midlet_0.scaleX(218, this.getWidth()),
							midlet_0.scaleY(40, this.getHeight()),
							Graphics.TOP | Graphics.LEFT);
				}
			} else {
				Image hundredsImg = Image
						.createImage(
								midlet_0.file("/AX2/" + d1
										+ ".rse"),
								0,
								midlet_0.file("/AX2/" + d1 + ".rse").length);
				g.drawImage(
						Midlet.scaleImage(hundredsImg,
								midlet_0.scaleX(12, this.getWidth()),
								midlet_0.scaleY(8, this.getHeight())),
						midlet_0.scaleX(218, this.getWidth()),
						midlet_0.scaleY(32, this.getHeight()),
						Graphics.TOP | Graphics.LEFT);

				Image tensImg1 = Image
						.createImage(
								midlet_0.file("/AX2/" + d2
										+ ".rse"),
								0,
								midlet_0.file("/AX2/" + d2 + ".rse").length);
				g.drawImage(
						Midlet.scaleImage(tensImg1,
								midlet_0.scaleX(12, this.getWidth()),
								midlet_0.scaleY(8, this.getHeight())),
						midlet_0.scaleX(218, this.getWidth()),
						midlet_0.scaleY(40, this.getHeight()),
						Graphics.TOP | Graphics.LEFT);

				Image onesImg1 = Image
						.createImage(
								midlet_0.file("/AX2/" + d3
										+ ".rse"),
								0,
								midlet_0.file("/AX2/" + d3 + ".rse").length);
				g.drawImage(
						Midlet.scaleImage(onesImg1,
								midlet_0.scaleX(12, this.getWidth()),
								midlet_0.scaleY(8, this.getHeight())),
						midlet_0.scaleX(218, this.getWidth()),
						midlet_0.scaleY(48, this.getHeight()),
						Graphics.TOP | Graphics.LEFT);
			}

			String jozCode = null;
			if (digits <= 21) {
				jozCode = "01";
			} else if (digits > 21 && digits <= 41) {
				jozCode = "02";
			} else if (digits > 41 && digits <= 61) {
				jozCode = "03";
			} else if (digits > 61 && digits <= 81) {
				jozCode = "04";
			} else if (digits > 81 && digits <= 101) {
				jozCode = "05";
			} else if (digits > 101 && digits <= 121) {
				jozCode = "06";
			} else if (digits > 121 && digits <= 141) {
				jozCode = "07";
			} else if (digits > 141 && digits <= 161) {
				jozCode = "08";
			} else if (digits > 161 && digits <= 181) {
				jozCode = "09";
			} else if (digits > 181 && digits <= 201) {
				jozCode = "10";
			} else if (digits > 201 && digits <= 221) {
				jozCode = "11";
			} else if (digits > 221 && digits <= 241) {
				jozCode = "12";
			} else if (digits > 241 && digits <= 261) {
				jozCode = "13";
			} else if (digits > 261 && digits <= 281) {
				jozCode = "14";
			} else if (digits > 281 && digits <= 301) {
				jozCode = "15";
			} else if (digits > 301 && digits <= 321) {
				jozCode = "16";
			} else if (digits > 321 && digits <= 341) {
				jozCode = "17";
			} else if (digits > 341 && digits <= 361) {
				jozCode = "18";
			} else if (digits > 361 && digits <= 381) {
				jozCode = "19";
			} else if (digits > 381 && digits <= 401) {
				jozCode = "20";
			} else if (digits > 401 && digits <= 421) {
				jozCode = "21";
			} else if (digits > 421 && digits <= 441) {
				jozCode = "22";
			} else if (digits > 441 && digits <= 461) {
				jozCode = "23";
			} else if (digits > 461 && digits <= 481) {
				jozCode = "24";
			} else if (digits > 481 && digits <= 501) {
				jozCode = "25";
			} else if (digits > 501 && digits <= 521) {
				jozCode = "26";
			} else if (digits > 521 && digits <= 541) {
				jozCode = "27";
			} else if (digits > 541 && digits <= 561) {
				jozCode = "28";
			} else if (digits > 561 && digits <= 581) {
				jozCode = "29";
			} else if (digits > 581) {
				jozCode = "30";
			}

			Image pageNumImg = Image.createImage(midlet_0
					.file("/joze/joze_" + jozCode + ".rse"), 0,
					midlet_0.file("/joze/joze_" + jozCode + ".rse").length);
			g.drawImage(
					Midlet.scaleImage(pageNumImg,
							midlet_0.scaleX(30, this.getWidth()),
							midlet_0.scaleY(73, this.getHeight())),
					midlet_0.scaleX(215, this.getWidth()),
					midlet_0.scaleY(236, this.getHeight()),
					Graphics.TOP | Graphics.LEFT);

			g.drawImage(Midlet.scaleImage(background_6,
					midlet_0.scaleX(159, this.getWidth()),
					midlet_0.scaleY(320, this.getHeight())),
					midlet_0.scaleX(50, this.getWidth()), 0,
					Graphics.TOP | Graphics.LEFT);
			g.setColor(7, 94, 31);
			g.drawRoundRect(midlet_0.scaleX(50, this.getWidth()),
					midlet_0.scaleY(2, this.getHeight()),
					midlet_0.scaleX(157, this.getWidth()),
					midlet_0.scaleY(316, this.getHeight()), 0, 0);

			if (masterView_4) {
				Image leftSheet = Image
						.createImage(
								midlet_0.file("/AX2/000.rse"),
								0,
								midlet_0.file("/AX2/000.rse").length);
				g.drawImage(
						Midlet.scaleImage(leftSheet,
								midlet_0.scaleX(50, this.getWidth()),
								midlet_0.scaleY(320, this.getHeight())),
						0, 0, Graphics.TOP | Graphics.LEFT);
			} else {
				Image rightSheet = Image
						.createImage(
								midlet_0.file("/AX2/q_03.rse"),
								0,
								midlet_0.file("/AX2/q_03.rse").length);
				g.drawImage(
						Midlet.scaleImage(rightSheet,
								midlet_0.scaleX(50, this.getWidth()),
								midlet_0.scaleY(320, this.getHeight())),
						0, 0, Graphics.TOP | Graphics.LEFT);
				midlet_0.ayeFlag = true;
			}

			// bottom play/pause and reset buttons
			if (state_7.equals("_pause")) {
				Image playPause = Image
						.createImage(
								midlet_0.file("/Audio/"
										+ state_7 + ".rse"),
								0,
								midlet_0.file("/Audio/" + state_7 + ".rse").length);
				g.drawImage(
						Midlet.scaleImage(playPause,
								midlet_0.scaleX(24, this.getWidth()),
								midlet_0.scaleY(24, this.getHeight())),
						midlet_0.scaleX(6, this.getWidth()),
						midlet_0.scaleY(295, this.getHeight()),
						Graphics.TOP | Graphics.LEFT);
			} else {
				Image bottomBtn1 = Image
						.createImage(
								midlet_0.file("/AX2/" + state_7
										+ ".rse"),
								0,
								midlet_0.file("/AX2/" + state_7
										+ ".rse").length);
				g.drawImage(
						Midlet.scaleImage(bottomBtn1,
								midlet_0.scaleX(24, this.getWidth()),
								midlet_0.scaleY(24, this.getHeight())),
						midlet_0.scaleX(6, this.getWidth()),
						midlet_0.scaleY(295, this.getHeight()),
						Graphics.TOP | Graphics.LEFT);
			}

			Image bottomBtn2 = Image
					.createImage(
							midlet_0.file("/AX2/_reset.rse"),
							0,
							midlet_0.file("/AX2/_reset.rse").length);
			g.drawImage(
					Midlet.scaleImage(bottomBtn2,
							midlet_0.scaleX(24, this.getWidth()),
							midlet_0.scaleY(24, this.getHeight())),
					midlet_0.scaleX(210, this.getWidth()),
					midlet_0.scaleY(295, this.getHeight()),
					Graphics.TOP | Graphics.LEFT);
		} catch (Exception e) {
			midlet_0.warning7();
		}
	}

	public final void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);

		// pages turn right to left, so LEFT moves forward
		if (action == Canvas.LEFT) {
			midlet_0.nextpage();
		} else if (action == Canvas.RIGHT) {
			midlet_0.previouspage();
		} else if (action == Canvas.FIRE) {
			midlet_0.settrans();
		} else if (action == Canvas.UP) {
			try {
				midlet_0.recitation.stop();
				if (masterView_4) {
					midlet_0.savePage();
					midlet_0.masterpage();
				} else {
					midlet_0.savePage();
					midlet_0.display.setCurrent(midlet_0.resultMenu);
					midlet_0.ayeFlag = true;
				}
			} catch (Exception ex) {
				if (masterView_4) {
					try {
						midlet_0.savePage();
						midlet_0.masterpage();
					} catch (RecordStoreException rse) {
						rse.printStackTrace();
					}
				} else {
					try {
						midlet_0.savePage();
						midlet_0.display.setCurrent(midlet_0.resultMenu);
						midlet_0.ayeFlag = true;
					} catch (RecordStoreException rse) {
						rse.printStackTrace();
					}
				}
			}
		} else if (action == Canvas.DOWN) {
			try {
				midlet_0.savePage();
				midlet_0.recitation.stop();
				midlet_0.SearchList();
			} catch (Exception ex) {
				try {
					midlet_0.savePage();
					midlet_0.SearchList();
				} catch (RecordStoreException rse) {
					rse.printStackTrace();
				}
			}
		} else if (keyCode == -6) {
			// left soft key: play / pause / resume
			if (midlet_0.recitationState == 1) {
				state_7 = "_pause";
				repaint();
				midlet_0.recitationState = 2;
				infoText_5 = midlet_0.RetInfo();
				midlet_0.recitation.play(
						infoText_5.substring(0, infoText_5.indexOf('*')),
						infoText_5.substring(infoText_5.indexOf('*') + 1,
								infoText_5.indexOf('-')),
						infoText_5.substring(infoText_5.indexOf('-') + 1),
						midlet_0);

			} else if (midlet_0.recitationState == 2 || midlet_0.recitationState == 4) {
				state_7 = "_start";
				repaint();
				midlet_0.recitationState = 3;
				midlet_0.recitation.pause();

			} else if (midlet_0.recitationState == 3) {
				state_7 = "_pause";
				repaint();
				midlet_0.recitationState = 4;
				midlet_0.recitation.resume();
			}
		} else if (keyCode == -7) {
			// right soft key: restart playback
			if (!altMode_3) {
				state_7 = "_pause";
				repaint();
				altMode_3 = true;
				midlet_0.recitation.stop();
				midlet_0.recitation = new GameState();
				midlet_0.recitationState = 2;
				infoText_5 = midlet_0.RetInfo();
				midlet_0.recitation.play(
						infoText_5.substring(0, infoText_5.indexOf('*')),
						infoText_5.substring(infoText_5.indexOf('*') + 1,
								infoText_5.indexOf('-')),
						infoText_5.substring(infoText_5.indexOf('-') + 1),
						midlet_0);
			} else {
				state_7 = "_pause";
				repaint();
				int speed = midlet_0.recitation.speed;
				midlet_0.recitation.stop();
				midlet_0.recitation = new GameState();
				midlet_0.recitation.speed = speed;
				midlet_0.recitationState = 2;
				infoText_5 = midlet_0.RetInfo();
				midlet_0.recitation.play(
						infoText_5.substring(0, infoText_5.indexOf('*')),
						infoText_5.substring(infoText_5.indexOf('*') + 1,
								infoText_5.indexOf('-')),
						infoText_5.substring(infoText_5.indexOf('-') + 1),
						midlet_0);
			}
		}
	}

	public final void keyRepeated(int keyCode) {
	}

	public final void keyReleased(int keyCode) {
	}

	public final void pointerDragged(int x, int y) {
	}

	public final void commandAction(Command cmd, Displayable screen) {
	}

	public final void pointerPressed(int x, int y) {
		if (x >= midlet_0.scaleX(15, this.getWidth())
				&& x <= midlet_0.scaleX(41, this.getWidth())
				&& y >= midlet_0.scaleY(44, this.getHeight())
				&& y <= midlet_0.scaleY(90, this.getHeight())) {
			try {
				midlet_0.recitation.stop();
				if (masterView_4) {
					midlet_0.savePage();
					midlet_0.masterpage();
				} else {
					midlet_0.savePage();
					midlet_0.display.setCurrent(midlet_0.resultMenu);
					midlet_0.ayeFlag = true;
				}
			} catch (Exception ex) {
				if (masterView_4) {
					try {
						midlet_0.savePage();
						midlet_0.masterpage();
					} catch (RecordStoreException rse) {
						rse.printStackTrace();
					}
				} else {
					try {
						midlet_0.savePage();
						midlet_0.display.setCurrent(midlet_0.resultMenu);
						midlet_0.ayeFlag = true;
					} catch (RecordStoreException rse) {
						rse.printStackTrace();
					}
				}
			}
		} else if (x >= midlet_0.scaleX(17, this.getWidth())
				&& x <= midlet_0.scaleX(43, this.getWidth())
				&& y >= midlet_0.scaleY(240, this.getHeight())
				&& y <= midlet_0.scaleY(286, this.getHeight())) {
			try {
				midlet_0.savePage();
				midlet_0.recitation.stop();
				midlet_0.SearchList();
			} catch (Exception ex) {
				try {
					midlet_0.savePage();
					midlet_0.SearchList();
				} catch (RecordStoreException rse) {
					rse.printStackTrace();
				}
			}
		} else if (x >= midlet_0.scaleX(18, this.getWidth())
				&& x <= midlet_0.scaleX(32, this.getWidth())
				&& y >= midlet_0.scaleY(137, this.getHeight())
				&& y <= midlet_0.scaleY(190, this.getHeight())) {
			midlet_0.settrans();
		} else if (x >= midlet_0.scaleX(33, this.getWidth())
				&& x <= midlet_0.scaleX(50, this.getWidth())
				&& y >= midlet_0.scaleY(113, this.getHeight())
				&& y <= midlet_0.scaleY(150, this.getHeight())) {
			midlet_0.previouspage();
		} else if (x >= 0 && x <= midlet_0.scaleX(17, this.getWidth())
				&& y >= midlet_0.scaleY(162, this.getHeight())
				&& y <= midlet_0.scaleY(205, this.getHeight())) {
			midlet_0.nextpage();
		} else if (x >= midlet_0.scaleX(210, this.getWidth())
				&& x <= midlet_0.scaleX(242, this.getWidth())
				&& y >= midlet_0.scaleY(160, this.getHeight())
				&& y <= midlet_0.scaleY(240, this.getHeight())) {
			try {
				midlet_0.savePage();
				midlet_0.recitation.stop();
				subCanvas_8 = new SurahSelectCanvas(
						midlet_0);
				midlet_0.display.setCurrent(subCanvas_8);
			} catch (Exception ex) {
				try {
					midlet_0.savePage();
					subCanvas_8 = new SurahSelectCanvas(
							midlet_0);
					midlet_0.display.setCurrent(subCanvas_8);
				} catch (RecordStoreException rse) {
					rse.printStackTrace();
				}
			}
		} else if (x >= midlet_0.scaleX(215, this.getWidth())
				&& x <= midlet_0.scaleX(245, this.getWidth())
				&& y >= midlet_0.scaleY(11, this.getHeight())
				&& y <= midlet_0.scaleY(83, this.getHeight())) {
			try {
				midlet_0.savePage();
				midlet_0.recitation.stop();
				subCanvas_8 = new HelpScreen(midlet_0);
				midlet_0.display.setCurrent(subCanvas_8);
			} catch (Exception ex) {
				try {
					midlet_0.savePage();
					subCanvas_8 = new HelpScreen(midlet_0);
					midlet_0.display.setCurrent(subCanvas_8);
				} catch (RecordStoreException rse) {
					rse.printStackTrace();
				}
			}
		} else if (x >= midlet_0.scaleX(215, this.getWidth())
				&& x <= midlet_0.scaleX(245, this.getWidth())
				&& y >= midlet_0.scaleY(236, this.getHeight())
				&& y <= midlet_0.scaleY(300, this.getHeight())) {
			try {
				midlet_0.savePage();
				midlet_0.recitation.stop();
				subCanvas_8 = new QuranScreen(midlet_0);
				midlet_0.display.setCurrent(subCanvas_8);
			} catch (Exception ex) {
				try {
					midlet_0.savePage();
					subCanvas_8 = new QuranScreen(midlet_0);
					midlet_0.display.setCurrent(subCanvas_8);
				} catch (RecordStoreException rse) {
					rse.printStackTrace();
				}
			}
		} else if (x >= midlet_0.scaleX(6, this.getWidth())
				&& x <= midlet_0.scaleX(30, this.getWidth())
				&& y >= midlet_0.scaleY(295, this.getHeight())
				&& y <= midlet_0.scaleY(319, this.getHeight())) {
			if (midlet_0.recitationState == 1) {
				state_7 = "_pause";
				repaint();
				midlet_0.recitationState = 2;
				infoText_5 = midlet_0.RetInfo();
				midlet_0.recitation.play(
						infoText_5.substring(0, infoText_5.indexOf('*')),
						infoText_5.substring(infoText_5.indexOf('*') + 1,
								infoText_5.indexOf('-')),
						infoText_5.substring(infoText_5.indexOf('-') + 1),
						midlet_0);

			} else if (midlet_0.recitationState == 2 || midlet_0.recitationState == 4) {
				state_7 = "_start";
				repaint();
				midlet_0.recitationState = 3;
				midlet_0.recitation.pause();

			} else if (midlet_0.recitationState == 3) {
				state_7 = "_pause";
				repaint();
				midlet_0.recitationState = 4;
				midlet_0.recitation.resume();
			}
		} else if (x >= midlet_0.scaleX(210, this.getWidth())
				&& x <= midlet_0.scaleX(234, this.getWidth())
				&& y >= midlet_0.scaleY(300, this.getHeight())
				&& y <= midlet_0.scaleY(319, this.getHeight())) {
			if (!altMode_3) {
				state_7 = "_pause";
				repaint();
				altMode_3 = true;
				midlet_0.recitation.stop();
				midlet_0.recitation = new GameState();
				midlet_0.recitationState = 2;
				infoText_5 = midlet_0.RetInfo();
				midlet_0.recitation.play(
						infoText_5.substring(0, infoText_5.indexOf('*')),
						infoText_5.substring(infoText_5.indexOf('*') + 1,
								infoText_5.indexOf('-')),
						infoText_5.substring(infoText_5.indexOf('-') + 1),
						midlet_0);
			} else {
				state_7 = "_pause";
				repaint();
				int speed = midlet_0.recitation.speed;
				midlet_0.recitation.stop();
				midlet_0.recitation = new GameState();
				midlet_0.recitation.speed = speed;
				midlet_0.recitationState = 2;
				infoText_5 = midlet_0.RetInfo();
				midlet_0.recitation.play(
						infoText_5.substring(0, infoText_5.indexOf('*')),
						infoText_5.substring(infoText_5.indexOf('*') + 1,
								infoText_5.indexOf('-')),
						infoText_5.substring(infoText_5.indexOf('-') + 1),
						midlet_0);
			}
		}
	}

	public final void pointerReleased(int x, int y) {
	}
}
