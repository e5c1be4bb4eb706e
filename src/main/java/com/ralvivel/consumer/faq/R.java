package com.ralvivel.consumer.faq;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int item_animation_fall_down=0x7a010000;

    public static int layout_animation_fall_down=0x7a010001;

    private anim() {
    }
  }

  public static final class id {
    public static int appBar=0x7a020000;

    public static int appbar=0x7a020001;

    public static int articlesRecycler=0x7a020002;

    public static int body=0x7a020003;

    public static int bottomDivider=0x7a020004;

    public static int button=0x7a020005;

    public static int categoriesRecycler=0x7a020006;

    public static int categories_text=0x7a020007;

    public static int category_text=0x7a020008;

    public static int contact_us_layout=0x7a020009;

    public static int contact_us_text=0x7a02000a;

    public static int contacts_text=0x7a02000b;

    public static int container=0x7a02000c;

    public static int divider=0x7a02000d;

    public static int empty_results=0x7a02000e;

    public static int header=0x7a02000f;

    public static int item_text=0x7a020010;

    public static int label=0x7a020011;

    public static int loader=0x7a020012;

    public static int recyclerView=0x7a020013;

    public static int relatedRecycler=0x7a020014;

    public static int scrollView=0x7a020015;

    public static int scrollViewFaq=0x7a020016;

    public static int search_edit_text=0x7a020017;

    public static int search_no_result=0x7a020018;

    public static int support_categories_title=0x7a020019;

    public static int support_online_button_short=0x7a02001a;

    public static int support_search_hint=0x7a02001b;

    public static int support_search_no_results_message=0x7a02001c;

    public static int tipsRecycler=0x7a02001d;

    public static int title=0x7a02001e;

    public static int toolbar=0x7a02001f;

    public static int top_divider=0x7a020020;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_faq_categories=0x7a030000;

    public static int activity_faq_detail=0x7a030001;

    public static int activity_faq_tips=0x7a030002;

    public static int activity_search_faq=0x7a030003;

    public static int fragment_faq_articles=0x7a030004;

    public static int fragment_faq_detail_bottomsheet=0x7a030005;

    public static int item_faq=0x7a030006;

    public static int item_faq_article=0x7a030007;

    public static int item_faq_category=0x7a030008;

    public static int item_faq_header=0x7a030009;

    public static int item_faq_related_article=0x7a03000a;

    public static int item_faq_search=0x7a03000b;

    private layout() {
    }
  }
}
