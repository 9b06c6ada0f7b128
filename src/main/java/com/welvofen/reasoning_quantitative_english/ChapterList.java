/*
 * Shows a one-column list of named entries, each paired with a PDF web address, for one group and
 * topic chosen by the launching intent. onCreate goes fullscreen and loads the layout. It then
 * reads every title and chapter-name string array from resources and parses two required integer
 * extras into session and sessionId. setupChapterList uses session to pick one of two groups and
 * sessionId to pick the toolbar title, one name array and a matching URL array, and hands them to
 * ChapterAdapter. deleteDownloadedFile and refreshAdapter rebind that adapter, so they only work
 * once setupChapterList has run, and the options menu sends its two items to AppActions.
 */
package com.welvofen.reasoning_quantitative_english;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import common.AppActions;
import common.ChapterAdapter;
import setup.ScreenSetup;

/**
 * The activity's state is filled in two stages: onCreate loads the resource arrays and intent
 * values, then setupChapterList derives the adapter inputs from them, so the fields below are only
 * meaningful after onCreate has finished.
 */
public class ChapterList extends AppCompatActivity {

	/**
	 * Stays null until setupChapterList assigns it, so deleteDownloadedFile and refreshAdapter
	 * throw a NullPointerException if they are called before that.
	 */
	RecyclerView.Adapter adapter;
	Toolbar toolbar;  // Declaring the Toolbar Object
	
	/**
	 * Rebuilt empty on each setupChapterList call and filled in resource order from exactly one
	 * chapter array; it is the first argument to ChapterAdapter.
	 */
	private ArrayList chapterNames;
	private ArrayList itemList;
	
	/**
	 * Filled from string-array resources in onCreate; kvsTopics and dsssbTopics index by sessionId
	 * for the toolbar title, and each chapter array supplies the list labels for one branch of
	 * setupChapterList.
	 */
	String[] kvsTopics;
	String[] kvsTgtChapters;
	String[] kvsPgtChapters;
	String[] kvsPrtChapters;
	String[] kvsPgt2023Chapters;
	String[] kvsPrt2023Chapters;
	String[] dsssbTopics;
	String[] dsssbTgt2014Chapters;
	String[] dsssbTgt2018Chapters;
	String[] dsssbTgt2021Chapters;
	String[] dsssbPgt2021Chapters;
	String[] dsssbPgt2018Chapters;
	String[] dsssbPgt2015Chapters;
	String[] dsssbPrt2018Chapters;
	String[] dsssbPrt2019Chapters;
	String[] dsssbPrt2022Chapters;
	/**
	 * Set by whichever branch of setupChapterList matches; if no branch matches it keeps its
	 * previous value, which is null on the first and only call from onCreate.
	 */
	String[] pdfUrls;

	/**
	 * Every branch assigns a one-element array holding R.drawable.reading, regardless of how many
	 * entries the chosen list has.
	 */
	int[] icons;
	/**
	 * Passed unchanged to ChapterAdapter as its fifth argument; nothing in this class reads or
	 * changes it.
	 */
	String[] placeholders = {"Hello"};
	/**
	 * Parsed from the EXTRA_SESSION intent string; 0 selects the kvs arrays and 1 selects the
	 * dsssb arrays in setupChapterList.
	 */
	int session;
	/**
	 * Parsed from EXTRA_SESSION_ID. It indexes the topic title array and picks the branch within
	 * the group, and it is also passed to ChapterAdapter.
	 */
	int sessionId;

	/**
	 * Needs toolbar, the resource arrays, session and sessionId already set, which onCreate
	 * guarantees by calling this last. Any other session value leaves the title untouched, the
	 * name list empty, and icons and pdfUrls null before they reach the adapter.
	 */
	private void setupChapterList() {

		RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
		// Declares that item changes never alter the RecyclerView's own size, so it can skip a
		// full relayout of itself when the adapter is notified.
		recyclerView.setHasFixedSize(true);

		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

		// A grid with a span count of 1 lays the items out as a single vertical column.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

		// Fresh lists each call, so names from an earlier run cannot accumulate.
		chapterNames = new ArrayList<>();

		itemList = new ArrayList<>();

		// The sessionId checks inside each group are separate ifs, but since sessionId holds one
		// value at most one of them fires. A sessionId with no matching branch, such as 5 in this
		// group, still sets the title if it is within kvsTopics, but leaves the list empty.
		if(session == 0) {

			// Indexes the resource array directly, so a sessionId outside kvsTopics throws
			// ArrayIndexOutOfBoundsException before any list is built. The title is set before
			// setSupportActionBar so the action bar starts with it.
			toolbar.setTitle(kvsTopics[sessionId]);
			setSupportActionBar(toolbar);

			// sessionId 0 copies every kvsTgtChapters name in order and pairs the list with the 7
			// URLs below; the name count comes from the resource, not from this array.
			if(sessionId == 0){for (int i = 0; i < kvsTgtChapters.length; i++) {chapterNames.add(kvsTgtChapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/KVS/TGT/TGT English.pdf",
						"https://exam-archive.example/Server_Data/KVS/TGT/TGT Mathematics.pdf",
						"https://exam-archive.example/Server_Data/KVS/TGT/TGT PAPER 1.pdf",
						"https://exam-archive.example/Server_Data/KVS/TGT/TGT PAPER 2.pdf",
						"https://exam-archive.example/Server_Data/KVS/TGT/TGT PAPER 3.pdf",
						"https://exam-archive.example/Server_Data/KVS/TGT/TGT Science.pdf",
						"https://exam-archive.example/Server_Data/KVS/TGT/TGT Social_Studies.pdf"};

			}

			// sessionId 1 takes kvsPgtChapters and 10 URLs.
			if(sessionId == 1){for (int i = 0; i < kvsPgtChapters.length; i++) {chapterNames.add(kvsPgtChapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/KVS/PGT/PGT Economics.pdf",
						"https://exam-archive.example/Server_Data/KVS/PGT/PGT English P2.pdf",
						"https://exam-archive.example/Server_Data/KVS/PGT/PGT Genaral.pdf",
						"https://exam-archive.example/Server_Data/KVS/PGT/PGT History.pdf",
						"https://exam-archive.example/Server_Data/KVS/PGT/PGT Math P2.pdf",
						"https://exam-archive.example/Server_Data/KVS/PGT/PGT Physics.pdf",
						"https://exam-archive.example/Server_Data/KVS/PGT/PGT Psychology.pdf",
						"https://exam-archive.example/Server_Data/KVS/PGT/PGT Sanskrit.pdf",
						"https://exam-archive.example/Server_Data/KVS/PGT/PGT Science P2.pdf",
						"https://exam-archive.example/Server_Data/KVS/PGT/PGT SocialScience P2.pdf"};}

			// sessionId 2 takes kvsPrtChapters and 10 URLs.
			if(sessionId == 2){for (int i = 0; i < kvsPrtChapters.length; i++) {chapterNames.add(kvsPrtChapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/KVS/PRT/E1.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT/E2.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT/E3.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT/E4.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT/E5.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT/H1.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT/H2.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT/H3.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT/H4.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT/H5.pdf"};}

			// sessionId 3 takes kvsPgt2023Chapters and 3 URLs.
			if(sessionId == 3){for (int i = 0; i < kvsPgt2023Chapters.length; i++) {chapterNames.add(kvsPgt2023Chapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/KVS/PGT2023/KVS-PGT-Physics-17-Feb-2023-2nd-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PGT2023/KVS-PGT-Chemistry-18-Feb-2023-1st-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PGT2023/KVS-PGT-Biology-20-Feb-2023-1st-Shift-Question-Paper.pdf"};}

			// sessionId 4 takes kvsPrt2023Chapters and 24 URLs, with each question-paper file
			// followed directly by its answer-key file.
			if(sessionId == 4){for (int i = 0; i < kvsPrt2023Chapters.length; i++) {chapterNames.add(kvsPrt2023Chapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-21-Feb-2023-1st-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-21-Feb-2023-1st-Shift-Answer-Key.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-21-Feb-2023-2nd-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-21-Feb-2023-2nd-Shift-Answer-Key.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-22-Feb-2023-1st-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-22-Feb-2023-1st-Shift-Answer-Key.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-22-Feb-2023-2nd-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-22-Feb-2023-2nd-Shift-Answer-Key.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-24-Feb-2023-1st-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-24-Feb-2023-1st-Shift-Answer-Key.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-24-Feb-2023-2nd-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-24-Feb-2023-2nd-Shift-Answer-Key.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-25-Feb-2023-1st-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-25-Feb-2023-1st-Shift-Answer-Key.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-25-Feb-2023-2nd-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-25-Feb-2023-2nd-Shift-Answer-Key.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-26-Feb-2023-1st-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-26-Feb-2023-1st-Shift-Answer-Key.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-26-Feb-2023-2nd-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-26-Feb-2023-2nd-Shift-Answer-Key.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-28-Feb-2023-1st-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-28-Feb-2023-1st-Shift-Answer-Key.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-28-Feb-2023-2nd-Shift-Question-Paper.pdf",
						"https://exam-archive.example/Server_Data/KVS/PRT2023/KVS-PRT-28-Feb-2023-2nd-Shift-Answer-Key.pdf"};}


		}

		// Same structure as the session 0 block, with nine topics numbered 0 to 8. For example,
		// session 1 with sessionId 4 sets the title to dsssbTopics[4], lists the
		// dsssbPgt2018Chapters names and supplies 9 URLs.
		if(session == 1) {
			// As above, a sessionId past the end of dsssbTopics throws here before any branch is
			// tested.
			toolbar.setTitle(dsssbTopics[sessionId]);
			setSupportActionBar(toolbar);

			// sessionId 0 in this group is the 2021 array with 21 URLs; the years run newest first
			// for TGT here, so index order does not follow field declaration order.
			if(sessionId == 0){for (int i = 0; i < dsssbTgt2021Chapters.length; i++) {chapterNames.add(dsssbTgt2021Chapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB 7 august 2021 TGT Computer science second shift question paper download-Copy.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Computer science 1 august 2021 question paper download-Copy.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/dsssb tgt computer science 7 august 2021 last shift question paper download-Copy.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Hindi Female 5th september 2021 afternoon shift (1).pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Hindi Female Question paper 4th September 2021 evening shift (1).pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Math Female exam question paper 10 september 2021 (1) (1).pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT math male 4th september 2021 morning shift.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Natural science exam question paper 26 september 2021 morning (1) (1).pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Natural Science male question paper 7 september 2021 evening shift.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Natural Science Male Question paper 7th september 2021 afternoon shift_watermark.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Natural Science Male Question paper 8th september 2021 morning shift.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Punjabi Female question paper 8th september 2021 evening shift_watermark (1).pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Sanskrit Female Exam Question paper 18 september 2021 (1).pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Sanskrit Male Question Paper 5th september 2021 evening shift (1).pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Social Science Male 6th september 2021 question paper pdf download (1) (1).pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Social Science Male Question paper 4th September 2021 last shift.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Social Science male Question paper 6th september 2021 afternoon shift (1) (1).pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Social Science male Question paper 6th september 2021 morning shift (1) (1).pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT Social Science Male question paper 6th september 2021 second shift.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/DSSSB TGT URDU Female 8th September 2021 Question Paper Afternoon Shift (1).pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2021/TGT Computer Science 7th August question paper download-Copy.pdf"};}

			// sessionId 1 takes dsssbTgt2018Chapters and 8 URLs.
			if(sessionId == 1){for (int i = 0; i < dsssbTgt2018Chapters.length; i++) {chapterNames.add(dsssbTgt2018Chapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/DSSSB/TGT/2018/DSSSB-TGT-English-Female-2018.09.02.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2018/Maths-Female-20181118.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2018/DSSSB-TGT-Science-Male-20180929.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2018/TGT-MATHS-DSSSB-MALE-2ND-SHIFT-.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2018/WM_TGT-English-Male-02-09-2018-Dsssb.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2018/WM_Tgt-natural-science.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2018/tgt_maths_female_18th_nov_2018_shift1.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2018/tgt_social_science_female_14th_nov_2018_shift_1.pdf"};}

			// sessionId 2 takes dsssbTgt2014Chapters and 8 URLs.
			if(sessionId == 2){for (int i = 0; i < dsssbTgt2014Chapters.length; i++) {chapterNames.add(dsssbTgt2014Chapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/DSSSB/TGT/2014/DSSSB_Special_Education_teacher_previous_year_paper.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2014/DSSSB_TGT_English_Previous_Year_Paper.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2014/DSSSB_TGT_Natural_Science_Paper.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2014/DSSSB_TGT_Sanskrit_Previous_Year_Paper.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2014/DSSSB-TGT-HINDI-PREVIOUS-YEAR-PAPER-1.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2014/DSSSB-TGT-MATHS-PREVIOUS-YEAR-PAPER-1.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2014/DSSSB-TGT-SCIENCE-PREVIOUS-YEAR-PAPER-1.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/TGT/2014/DSSSB-TGT-SOCIAL-SCIENCE-PREVIOUS-YEAR-PAPER-1.pdf"};}

			// sessionId 3 takes dsssbPgt2021Chapters and 25 URLs.
			if(sessionId == 3){for (int i = 0; i < dsssbPgt2021Chapters.length; i++) {chapterNames.add(dsssbPgt2021Chapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/03.07.21-PGT-hindi-female.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/04.07.21-PGT-Pol-scie-male.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/04-07-21-PGT-Hindi-female.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/10.07.21-1s-maths-F-eng.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/10.07.21-1s-maths-hin.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/10.07.21-2s-History-Eng.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/10.07.21-2s-History-Hindi.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/11.07.21-CS-FEMALE-Eng.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/11.07.21-F-2s-Geo-Hin.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/11.7.21-CS-MALE-Hindi.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/16.07.21-1s-Bio-Female.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/16.07.21-2s-Sanskrit.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/17.07.21-2s-Eco-Female.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/17.07.21-Fine-Art-1s-Male.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/18.07.21-1s-Hindi-Male.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/18.07.21-2s-Hindi-Male.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/25.06.21-PGT-Sociology.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/28.06.21-History Female 2021.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/28.06.21-PGT COMMERCE MALE 1.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/29.06.21-PGT Physics female 1.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/29.06.21-PGT-physical-education.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/29.06.21-Physical Education Female.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/30.06.21-English Female 2021.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/30.06.21-PGT-Sociology 2021.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2021/30.07.21-PGT-Hindi-Female.pdf"};}

			// sessionId 4 takes dsssbPgt2018Chapters and 9 URLs.
			if(sessionId == 4){for (int i = 0; i < dsssbPgt2018Chapters.length; i++) {chapterNames.add(dsssbPgt2018Chapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/DSSSB/PGT/2018/Tier_2//DSSSB_PGT_Biology_Exam_Paper_2018.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2018/Tier_2//DSSSB_PGT_Chemistry_Paper_2018.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2018/Tier_2//DSSSB_PGT_Commerce_Exam_Paper_2018.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2018/Tier_2//DSSSB_PGT_Computer_Science_paper_2018.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2018/Tier_2//DSSSB_PGT_Economics_Exam_Paper_2018.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2018/Tier_2//DSSSB_PGT_English_Exam_Paper_2018.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2018/Tier_2//DSSSB_PGT_Geography_Exam_Paper_2018.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2018/Tier_2//DSSSB_PGT_Maths_Exam_Paper_2018.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2018/Tier_2//DSSSB_PGT_Physics_Exam_Paper_2018.pdf"};}

			// sessionId 5 takes dsssbPgt2015Chapters and 9 URLs.
			if(sessionId == 5){for (int i = 0; i < dsssbPgt2015Chapters.length; i++) {chapterNames.add(dsssbPgt2015Chapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/DSSSB/PGT/2015/CHEMISTRYTIERII.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2015/DSSSB_PGT_Physics_Previous_Year_Paper.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2015/ENGLISHTIERII.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2015/GEOGRAPHYTIERII.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2015/HINDITIERII.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2015/HISTORYTIERII.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2015/HOMETIERII.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2015/MATHSTIERII.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PGT/2015/SANSKRITTIERII.pdf"};}

			// sessionId 6 takes dsssbPrt2018Chapters and 22 URLs drawn from two server folders.
			if(sessionId == 6){for (int i = 0; i < dsssbPrt2018Chapters.length; i++) {chapterNames.add(dsssbPrt2018Chapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_1-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_2-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_3-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_4-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_5-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_6-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_7-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_8-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_9-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_10-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_13-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2018/assistant_teacher_primary_10th_nov_2018_shift_1.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2018/assistant_teacher_primary_10th_nov_2018_shift_2.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2018/assistant_teacher_primary_10th_nov_2018_shift_3.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2018/assistant_teacher_primary_11th_nov_2018_shift_1.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2018/assistant_teacher_primary_11th_nov_2018_shift_2.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2018/assistant_teacher_primary_11th_nov_2018_shift_3.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2018/assistant_teacher_primary_14th_nov_2018_shift_2.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2018/assistant_teacher_primary_14th_nov_2018_shift_3.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2018/assistant_teacher_primary_29th_nov_2018_shift_1.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2018/assistant_teacher_primary_29th_nov_2018_shift_2.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2018/assistant_teacher_primary_29th_nov_2018_shift_3.pdf"};}

			// sessionId 7 takes dsssbPrt2019Chapters and 11 URLs.
			if(sessionId == 7){for (int i = 0; i < dsssbPrt2019Chapters.length; i++) {chapterNames.add(dsssbPrt2019Chapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/DSSSB/PRT2019/assistant_teacher_primary_11th_november_2019_shift_1.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2019/assistant_teacher_primary_11th_november_2019_shift_2.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2019/assistant_teacher_primary_11th_november_2019_shift_3.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2019/assistant_teacher_primary_13th_november_2019_shift_1.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2019/assistant_teacher_primary_13th_november_2019_shift_2.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2019/assistant_teacher_primary_13th_november_2019_shift_3.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2019/assistant_teacher_primary_14th_november_2019_shift_1.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2019/assistant_teacher_primary_14th_november_2019_shift_2.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2019/assistant_teacher_primary_14th_november_2019_shift_3.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2019/assistant_teacher_primary_15th_november_2019_shift_1.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT2019/chemist_19th_november_2019_shift_2.pdf"};}

			// sessionId 8 takes dsssbPrt2022Chapters and 4 URLs.
			if(sessionId == 8){for (int i = 0; i < dsssbPrt2022Chapters.length; i++) {chapterNames.add(dsssbPrt2022Chapters[i]);}
				icons = new int[]{R.drawable.reading};
				pdfUrls = new String[]{"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_14-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_15-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_16-min.pdf",
						"https://exam-archive.example/Server_Data/DSSSB/PRT/DSSSB_PRT_17-min.pdf"};}

		}

		// The names list and the URL array are passed as separate parallel inputs, and this class
		// never checks that their lengths match. The activity itself is passed as the third
		// argument, which gives the adapter access to this class's public methods.
		adapter = new ChapterAdapter(chapterNames,icons,this,pdfUrls,placeholders,sessionId);

		// Attaching the adapter is the last step, so the RecyclerView only binds once the names,
		// icons and URLs are complete.
		recyclerView.setAdapter(adapter);
	}

	/**
	 * filePath is resolved with getFileStreamPath, which treats it as a bare file name inside the
	 * app's private files directory rather than as a full path.
	 */
	public void deleteDownloadedFile(String filePath) {
		// Delete the downloaded file
		File file = getFileStreamPath(filePath);
		// The boolean result of delete is not checked, so a missing file and a failed delete both
		// fall through to the refresh.
		file.delete();
		// Update RecyclerView
		adapter.notifyDataSetChanged();
	}


	/**
	 * Rebinds every row from the adapter's current data without rebuilding chapterNames or
	 * pdfUrls.
	 */
	public void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title window feature has to be requested before setContentView, since the
		// platform rejects feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The layout must be set before any findViewById call, including the toolbar lookup below
		// and the RecyclerView lookup in setupChapterList.
		setContentView(R.layout.activity_main);

		// The listener body is empty, so nothing in this activity waits for or reacts to
		// completion of the MobileAds initialization.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// Runs after setContentView, so the view hierarchy already exists when ScreenSetup.apply
		// receives the activity.
		ScreenSetup.apply(this);

		// Must be assigned before setupChapterList, which sets the title on it and installs it as
		// the action bar.
		toolbar = findViewById(R.id.toolbar);

		// Every array is loaded up front, whichever session is later chosen, because
		// setupChapterList reads the title and chapter arrays straight from these fields.
		kvsTopics = getResources().getStringArray(R.array.KVS_topic);
		kvsTgtChapters = getResources().getStringArray(R.array.KVSTGT);
		kvsPgtChapters = getResources().getStringArray(R.array.KVSPGT);
		kvsPrtChapters = getResources().getStringArray(R.array.KVSPRT);
		kvsPgt2023Chapters = getResources().getStringArray(R.array.KVSPGT2023);
		kvsPrt2023Chapters = getResources().getStringArray(R.array.KVSPRT2023);

		dsssbTopics = getResources().getStringArray(R.array.DSSSB_topic);
		dsssbTgt2014Chapters = getResources().getStringArray(R.array.DSSSBTGT2014);
		dsssbTgt2018Chapters = getResources().getStringArray(R.array.DSSSBTGT2018);
		dsssbTgt2021Chapters = getResources().getStringArray(R.array.DSSSBTGT2021);
		dsssbPgt2021Chapters = getResources().getStringArray(R.array.DSSSBPGT2021);
		dsssbPgt2018Chapters = getResources().getStringArray(R.array.DSSSBPGT2018);
		dsssbPgt2015Chapters = getResources().getStringArray(R.array.DSSSBPGT2015);
		dsssbPrt2018Chapters = getResources().getStringArray(R.array.DSSSBPRT2018);
		dsssbPrt2019Chapters = getResources().getStringArray(R.array.DSSSBPRT2019);
		// Reads the resource named R.array.DSSBPRT2022, spelled differently from the other
		// resources, into dsssbPrt2022Chapters.
		dsssbPrt2022Chapters = getResources().getStringArray(R.array.DSSBPRT2022);

		//taking intent data
		String sessionExtra = getIntent().getStringExtra("EXTRA_SESSION");
		// Both extras are required. A missing one throws NullPointerException here, and a
		// non-numeric one throws NumberFormatException from parseInt, so onCreate fails before any
		// list is built.
		Objects.requireNonNull(sessionExtra);
		// The extras arrive as strings, for example "1" and "4", and become the ints 1 and 4 that
		// choose the group and the topic.
		session = Integer.parseInt(sessionExtra);
		String sessionIdExtra = getIntent().getStringExtra("EXTRA_SESSION_ID");
		Objects.requireNonNull(sessionIdExtra);
		sessionId = Integer.parseInt(sessionIdExtra);

		//setting up list of chapters with url of PDF
		setupChapterList();
	}

	/**
	 * Inflates menu_main2 into the action bar; returning true makes the menu visible.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main2, menu);
		return true;
	}

	/**
	 * Returns true for the two items handled here. Any other id, including ones the framework
	 * supplies, goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// The rate and share actions are delegated to AppActions, which takes this activity as its
		// context.
		if (id == R.id.rateus) {
			AppActions.rateApp(this);
			return true;
		}
		if (id == R.id.share) {
			AppActions.shareApp(this);
			return true;
		}

		// Unhandled items keep the default AppCompatActivity handling and its result.
		return super.onOptionsItemSelected(item);
	}

}
