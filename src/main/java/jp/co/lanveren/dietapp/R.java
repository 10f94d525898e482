package jp.co.lanveren.dietapp;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=2131099648;
        public static final int ga_reportUncaughtExceptions=2131099649;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=2131165184;
        public static final int activity_vertical_margin=2131165185;
        public static final int edge_length=2131165186;
    }
    public static final class drawable {
        public static final int back1=2130837504;
        public static final int back2=2130837505;
        public static final int back_button_icon=2130837506;
        public static final int button=2130837507;
        public static final int button_icon=2130837508;
        public static final int ic_launcher=2130837509;
        public static final int month1=2130837510;
        public static final int month2=2130837511;
        public static final int month_button_icon=2130837512;
        public static final int neko=2130837513;
        public static final int next1=2130837514;
        public static final int next2=2130837515;
        public static final int next_button_icon=2130837516;
        public static final int topbar=2130837517;
        public static final int week1=2130837518;
        public static final int week2=2130837519;
        public static final int week_button_icon=2130837520;
    }
    public static final class id {
        public static final int btnBack=2131361801;
        public static final int btnEstablish=2131361814;
        public static final int btnMenuReturn=2131361798;
        public static final int btnNext=2131361805;
        public static final int btnOK=2131361810;
        public static final int btnRtnMenu=2131361797;
        public static final int graphView1=2131361806;
        public static final int imageViewNeko=2131361796;
        public static final int listViewPast=2131361815;
        public static final int menu_graph=2131361818;
        public static final int menu_past_edit=2131361819;
        public static final int toggleBtnMonth=2131361799;
        public static final int toggleBtnWeek=2131361800;
        public static final int txtCongratulations=2131361795;
        public static final int txtDate=2131361816;
        public static final int txtDateFrom=2131361802;
        public static final int txtDateTo=2131361804;
        public static final int txtDifKg=2131361794;
        public static final int txtDifStr=2131361792;
        public static final int txtDifValue=2131361793;
        public static final int txtIdealString=2131361807;
        public static final int txtInputIdeal=2131361808;
        public static final int txtInputWeight=2131361813;
        public static final int txtKg=2131361809;
        public static final int txtTilde=2131361803;
        public static final int txtTodayDate=2131361812;
        public static final int txtTodayWeight=2131361811;
        public static final int txtWeight=2131361817;
    }
    public static final class layout {
        public static final int activity_dif=2130903040;
        public static final int activity_graph=2130903041;
        public static final int activity_ideal=2130903042;
        public static final int activity_menu=2130903043;
        public static final int activity_past_edit=2130903044;
        public static final int list_item=2130903045;
    }
    public static final class menu {
        public static final int graph=2131296256;
        public static final int main=2131296257;
        public static final int past_edit=2131296258;
    }
    public static final class string {
        public static final int action_settings=2131034114;
        public static final int app_name=2131034113;
        public static final int btnEstablish=2131034125;
        public static final int btnOK=2131034120;
        public static final int btnRtnMenu=2131034123;
        public static final int ga_trackingId=2131034112;
        public static final int hello_world=2131034115;
        public static final int menu_graph=2131034127;
        public static final int menu_past_edit=2131034126;
        public static final int txtCongratulations=2131034128;
        public static final int txtDifStr=2131034121;
        public static final int txtDifValue=2131034122;
        public static final int txtIdealString=2131034124;
        public static final int txtInputWeight=2131034119;
        public static final int txtKg=2131034118;
        public static final int txtMonth=2131034130;
        public static final int txtTodayDate=2131034117;
        public static final int txtTodayWeight=2131034116;
        public static final int txtWave=2131034129;
        public static final int txtWeek=2131034131;
    }
    public static final class style {
        public static final int AppBaseTheme=2131230720;
        public static final int AppTheme=2131230721;
        public static final int color=2131230722;
    }
    public static final class xml {
        public static final int pref=2130968576;
    }
}
