package BandB.Lifestyle.Gallery.Multi.Touch;

public final class R {
    public static final class anim {
        public static final int footer_appear=0x7f040000;
        public static final int footer_disappear=0x7f040001;
        public static final int slide_in=0x7f040002;
        public static final int slide_in_vertical=0x7f040003;
        public static final int slide_out=0x7f040004;
        public static final int slide_out_vertical=0x7f040005;
        public static final int transition_in=0x7f040006;
        public static final int transition_out=0x7f040007;
    }
    public static final class array {
        public static final int pref_gallery_size_choices=0x7f070000;
        public static final int pref_gallery_size_values=0x7f070001;
        public static final int pref_gallery_sort_choices=0x7f070002;
        public static final int pref_gallery_sort_values=0x7f070003;
        public static final int pref_gallery_slideshow_interval_choices=0x7f070004;
        public static final int pref_gallery_slideshow_interval_values=0x7f070005;
        public static final int pref_gallery_slideshow_transition_choices=0x7f070006;
        public static final int pref_gallery_slideshow_transition_values=0x7f070007;
    }
    public static final class attr {

        public static final int adId = 0x7f010000;
    }
    public static final class drawable {
        public static final int btn_camera_arrow_left=0x7f020000;
        public static final int btn_camera_arrow_left_default=0x7f020001;
        public static final int btn_camera_arrow_left_press=0x7f020002;
        public static final int btn_camera_arrow_left_selected=0x7f020003;
        public static final int btn_camera_arrow_right=0x7f020004;
        public static final int btn_camera_arrow_right_default=0x7f020005;
        public static final int btn_camera_arrow_right_press=0x7f020006;
        public static final int btn_camera_arrow_right_selected=0x7f020007;
        public static final int btn_check_buttonless_off=0x7f020008;
        public static final int btn_check_buttonless_on=0x7f020009;
        public static final int camera_crop_height=0x7f02000a;
        public static final int camera_crop_width=0x7f02000b;
        public static final int detail_photo_border=0x7f02000c;

        public static final int frame_gallery_preview=0x7f02000d;
        public static final int frame_gallery_preview_album=0x7f02000e;
        public static final int frame_gallery_preview_album_mask=0x7f02000f;
        public static final int frame_gallery_preview_album_pressed=0x7f020010;
        public static final int frame_gallery_preview_album_selected=0x7f020011;
        
        public static final int frame_overlay_gallery_camera=0x7f020012;
        public static final int frame_overlay_gallery_folder=0x7f020013;
        public static final int frame_overlay_gallery_video=0x7f020014;
        public static final int grid_background=0x7f020015;
        public static final int ic_error_mms_video_overlay=0x7f020016;
        public static final int ic_gallery_empty2=0x7f020017;
        public static final int ic_gallery_video_overlay=0x7f020018;
        public static final int ic_launcher_gallery=0x7f020019;
        public static final int ic_menu_3d_globe=0x7f02001a;
        public static final int ic_menu_camera_video_view=0x7f02001b;
        public static final int ic_menu_multiselect_gallery=0x7f02001c;
        public static final int ic_menu_play_clip=0x7f02001d;
        public static final int ic_menu_view_details=0x7f02001e;
        public static final int ic_missing_thumbnail_picture=0x7f02001f;
        public static final int ic_missing_thumbnail_video=0x7f020020;
        public static final int icon=0x7f020021;

        public static final int image_border_bg_focus_blue=0x7f020022;
        public static final int image_border_bg_normal=0x7f020023;
        public static final int image_border_bg_pressed_blue=0x7f020024;

        public static final int indicator_autocrop=0x7f020025;
        public static final int nopicture=0x7f020026;
        public static final int notapicture=0x7f020027;
    }
    public static final class id {
        public static final int abs=0x7f090036;
        public static final int adviewContainer=0x7f090031;
        public static final int albums=0x7f090029;
        public static final int button_close=0x7f090030;
        public static final int button_delete=0x7f09002f;
        public static final int button_share=0x7f09002e;
        public static final int coversFlowView=0x7f090001;
        public static final int coversFlowViewContainer=0x7f090000;
        public static final int delete_progress=0x7f090007;
        public static final int details_bit_rate_row=0x7f09001e;
        public static final int details_bit_rate_value=0x7f09001f;
        public static final int details_codec_row=0x7f090022;
        public static final int details_codec_value=0x7f090023;
        public static final int details_date_taken_row=0x7f090024;
        public static final int details_date_taken_value=0x7f090025;
        public static final int details_duration_row=0x7f09001a;
        public static final int details_duration_value=0x7f09001b;
        public static final int details_file_size_value=0x7f09000b;
        public static final int details_format_row=0x7f090020;
        public static final int details_format_value=0x7f090021;
        public static final int details_frame_rate_row=0x7f09001c;
        public static final int details_frame_rate_value=0x7f09001d;
        public static final int details_image_title=0x7f09000a;
        public static final int details_latitude_row=0x7f090014;
        public static final int details_latitude_value=0x7f090015;
        public static final int details_location_row=0x7f090018;
        public static final int details_location_value=0x7f090019;
        public static final int details_longitude_row=0x7f090016;
        public static final int details_longitude_value=0x7f090017;
        public static final int details_make_row=0x7f09000e;
        public static final int details_make_value=0x7f09000f;
        public static final int details_model_row=0x7f090010;
        public static final int details_model_value=0x7f090011;
        public static final int details_resolution_row=0x7f09000c;
        public static final int details_resolution_value=0x7f09000d;
        public static final int details_thumbnail_image=0x7f090009;
        public static final int details_whitebalance_row=0x7f090012;
        public static final int details_whitebalance_value=0x7f090013;
        public static final int discard=0x7f090004;
        public static final int footer_organize=0x7f09002d;
        public static final int grid=0x7f09002c;
        public static final int image=0x7f090002;
        public static final int image1_slideShow=0x7f090034;
        public static final int image2_slideShow=0x7f090035;
        public static final int left_text=0x7f090006;
        public static final int next_image=0x7f090038;
        public static final int no_images=0x7f09002a;
        public static final int no_pictures_image=0x7f09002b;
        public static final int prev_image=0x7f090037;
        public static final int root=0x7f090028;
        public static final int rootLayout=0x7f090032;
        public static final int save=0x7f090003;
        public static final int screen=0x7f090005;
        public static final int scroll_view=0x7f090008;
        public static final int slideShowContainer=0x7f090033;
        public static final int thumbnail=0x7f090026;
        public static final int title=0x7f090027;
    }
    public static final class layout {
        public static final int coversflow=0x7f030000;
        public static final int cropimage=0x7f030001;
        public static final int custom_gallery_title=0x7f030002;
        public static final int delete_image=0x7f030003;
        public static final int detailsview=0x7f030004;
        public static final int gallery_picker_item=0x7f030005;
        public static final int gallerypicker=0x7f030006;
        public static final int gallerypicker_no_images=0x7f030007;
        public static final int image_gallery=0x7f030008;
        public static final int viewimage=0x7f030009;
    }
    public static final class string {
        public static final int all_images=0x7f060002;
        public static final int all_videos=0x7f060003;
        public static final int camera_attach=0x7f060032;
        public static final int camera_cancel=0x7f060033;
        public static final int camera_crop=0x7f060034;
        public static final int camera_error_title=0x7f060000;
        public static final int camera_gallery_photos_text=0x7f060039;
        public static final int camera_label=0x7f060004;
        public static final int camera_pick_wallpaper=0x7f06003a;
        public static final int camera_play=0x7f060031;
        public static final int camera_set=0x7f060030;
        public static final int camera_setas_wallpaper=0x7f06003b;
        public static final int camera_share=0x7f06002f;
        public static final int camera_toss=0x7f06002e;
        public static final int camerasettings=0x7f0600a9;
        public static final int cannot_connect_camera=0x7f060001;
        public static final int capture_picture=0x7f06001e;
        public static final int capture_video=0x7f06001f;
        public static final int confirm_delete_message=0x7f060023;
        public static final int confirm_delete_multiple_message=0x7f060025;
        public static final int confirm_delete_title=0x7f060022;
        public static final int confirm_delete_video_message=0x7f060024;
        public static final int context_menu_header=0x7f0600cf;
        public static final int crop_discard_text=0x7f060021;
        public static final int crop_label=0x7f06000b;
        public static final int crop_save_text=0x7f060020;
        public static final int default_value_pref_gallery_size=0x7f060041;
        public static final int default_value_pref_gallery_slideshow_interval=0x7f060049;
        public static final int default_value_pref_gallery_slideshow_transition=0x7f06004d;
        public static final int default_value_pref_gallery_sort=0x7f060045;
        public static final int delete_images_message=0x7f0600e8;
        public static final int details=0x7f060017;
        public static final int details_bit_rate=0x7f0600c5;
        public static final int details_category_label=0x7f0600af;
        public static final int details_codec=0x7f0600c6;
        public static final int details_date_taken=0x7f0600c3;
        public static final int details_description_label=0x7f0600b0;
        public static final int details_description_text=0x7f0600b3;
        public static final int details_dimension_x=0x7f0600c8;
        public static final int details_duration=0x7f0600c2;
        public static final int details_file_size=0x7f0600ba;
        public static final int details_format=0x7f0600c7;
        public static final int details_fps=0x7f0600cb;
        public static final int details_frame_rate=0x7f0600c4;
        public static final int details_hms=0x7f0600ca;
        public static final int details_image_latitude=0x7f0600bf;
        public static final int details_image_location=0x7f0600c1;
        public static final int details_image_longitude=0x7f0600c0;
        public static final int details_image_make=0x7f0600bc;
        public static final int details_image_model=0x7f0600bd;
        public static final int details_image_resolution=0x7f0600bb;
        public static final int details_image_whitebalance=0x7f0600be;
        public static final int details_kbps=0x7f0600cc;
        public static final int details_language_label=0x7f0600b6;
        public static final int details_mbps=0x7f0600cd;
        public static final int details_ms=0x7f0600c9;
        public static final int details_ok=0x7f0600ce;
        public static final int details_panel_title=0x7f0600b9;
        public static final int details_privateView_text=0x7f0600b7;
        public static final int details_publicView_text=0x7f0600b1;
        public static final int details_save_text=0x7f0600b5;
        public static final int details_tags_label=0x7f0600b2;
        public static final int details_tags_text=0x7f0600ae;
        public static final int details_title_label=0x7f0600b4;
        public static final int details_title_text=0x7f0600ad;
        public static final int file_info_title=0x7f0600e3;
        public static final int gadget_title=0x7f0600e1;
        public static final int gallery_camera_bucket_name=0x7f060008;
        public static final int gallery_camera_media_bucket_name=0x7f06000a;
        public static final int gallery_camera_videos_bucket_name=0x7f060009;
        public static final int gallery_label=0x7f060007;
        public static final int gallery_picker_label=0x7f060006;
        public static final int image_gallery_NoImageView_text=0x7f0600aa;
        public static final int loading_video=0x7f0600db;
        public static final int movieviewlabel=0x7f0600da;
        public static final int multiface_crop_help=0x7f0600d1;
        public static final int multiselect=0x7f06001d;
        public static final int multiselect_cancel=0x7f0600e7;
        public static final int multiselect_delete=0x7f0600e6;
        public static final int multiselect_share=0x7f0600e5;
        public static final int no_location_image=0x7f0600b8;
        public static final int no_storage=0x7f06000f;
        public static final int no_way_to_share=0x7f060037;
        public static final int no_way_to_share_image=0x7f060035;
        public static final int no_way_to_share_video=0x7f060036;
        public static final int not_enough_space=0x7f060010;
        public static final int photos_gallery_title=0x7f0600d2;
        public static final int pick_photos_gallery_title=0x7f0600d3;
        public static final int pick_videos_gallery_title=0x7f0600d5;
        public static final int pref_camcorder_settings_category=0x7f060064;
        public static final int pref_camera_coloreffect_default=0x7f06008a;
        public static final int pref_camera_coloreffect_dialogtitle=0x7f060089;
        public static final int pref_camera_coloreffect_entry_aqua=0x7f060094;
        public static final int pref_camera_coloreffect_entry_blackboard=0x7f060093;
        public static final int pref_camera_coloreffect_entry_bluetint=0x7f060098;
        public static final int pref_camera_coloreffect_entry_greentint=0x7f060099;
        public static final int pref_camera_coloreffect_entry_mono=0x7f06008d;
        public static final int pref_camera_coloreffect_entry_mosaic=0x7f060096;
        public static final int pref_camera_coloreffect_entry_negative=0x7f06008f;
        public static final int pref_camera_coloreffect_entry_none=0x7f06008c;
        public static final int pref_camera_coloreffect_entry_pastel=0x7f060095;
        public static final int pref_camera_coloreffect_entry_posterize=0x7f060091;
        public static final int pref_camera_coloreffect_entry_redtint=0x7f060097;
        public static final int pref_camera_coloreffect_entry_sepia=0x7f06008e;
        public static final int pref_camera_coloreffect_entry_solarize=0x7f060090;
        public static final int pref_camera_coloreffect_entry_whiteboard=0x7f060092;
        public static final int pref_camera_coloreffect_title=0x7f06008b;
        public static final int pref_camera_flashmode_default=0x7f060077;
        public static final int pref_camera_flashmode_dialogtitle=0x7f06007c;
        public static final int pref_camera_flashmode_entry_auto=0x7f060079;
        public static final int pref_camera_flashmode_entry_off=0x7f06007b;
        public static final int pref_camera_flashmode_entry_on=0x7f06007a;
        public static final int pref_camera_flashmode_title=0x7f060078;
        public static final int pref_camera_focusmode_default=0x7f060071;
        public static final int pref_camera_focusmode_dialogtitle=0x7f060076;
        public static final int pref_camera_focusmode_entry_auto=0x7f060073;
        public static final int pref_camera_focusmode_entry_infinity=0x7f060074;
        public static final int pref_camera_focusmode_entry_macro=0x7f060075;
        public static final int pref_camera_focusmode_title=0x7f060072;
        public static final int pref_camera_jpegquality_default=0x7f06006b;
        public static final int pref_camera_jpegquality_dialogtitle=0x7f060070;
        public static final int pref_camera_jpegquality_entry_fine=0x7f06006e;
        public static final int pref_camera_jpegquality_entry_normal=0x7f06006f;
        public static final int pref_camera_jpegquality_entry_superfine=0x7f06006d;
        public static final int pref_camera_jpegquality_title=0x7f06006c;
        public static final int pref_camera_picturesize_dialogtitle=0x7f06006a;
        public static final int pref_camera_picturesize_entry_1024x768=0x7f060069;
        public static final int pref_camera_picturesize_entry_1600x1200=0x7f060068;
        public static final int pref_camera_picturesize_entry_2048x1536=0x7f060067;
        public static final int pref_camera_picturesize_entry_2592x1936=0x7f060066;
        public static final int pref_camera_picturesize_title=0x7f060065;
        public static final int pref_camera_recordlocation_default=0x7f060055;
        public static final int pref_camera_recordlocation_entry_off=0x7f060056;
        public static final int pref_camera_recordlocation_entry_on=0x7f060057;
        public static final int pref_camera_recordlocation_title=0x7f060054;
        public static final int pref_camera_scenemode_default=0x7f06009a;
        public static final int pref_camera_scenemode_dialogtitle=0x7f06009c;
        public static final int pref_camera_scenemode_entry_action=0x7f06009e;
        public static final int pref_camera_scenemode_entry_auto=0x7f06009d;
        public static final int pref_camera_scenemode_entry_beach=0x7f0600a4;
        public static final int pref_camera_scenemode_entry_fireworks=0x7f0600a8;
        public static final int pref_camera_scenemode_entry_landscape=0x7f0600a0;
        public static final int pref_camera_scenemode_entry_night=0x7f0600a1;
        public static final int pref_camera_scenemode_entry_night_portrait=0x7f0600a2;
        public static final int pref_camera_scenemode_entry_portrait=0x7f06009f;
        public static final int pref_camera_scenemode_entry_snow=0x7f0600a5;
        public static final int pref_camera_scenemode_entry_steadyphoto=0x7f0600a7;
        public static final int pref_camera_scenemode_entry_sunset=0x7f0600a6;
        public static final int pref_camera_scenemode_entry_theatre=0x7f0600a3;
        public static final int pref_camera_scenemode_title=0x7f06009b;
        public static final int pref_camera_settings_category=0x7f060063;
        public static final int pref_camera_video_duration_default=0x7f06005d;
        public static final int pref_camera_video_duration_dialogtitle=0x7f060062;
        public static final int pref_camera_video_duration_entry_10=0x7f060060;
        public static final int pref_camera_video_duration_entry_30=0x7f060061;
        public static final int pref_camera_video_duration_entry_mms=0x7f06005f;
        public static final int pref_camera_video_duration_title=0x7f06005e;
        public static final int pref_camera_videoquality_default=0x7f060058;
        public static final int pref_camera_videoquality_dialogtitle=0x7f06005c;
        public static final int pref_camera_videoquality_entry_0=0x7f06005a;
        public static final int pref_camera_videoquality_entry_1=0x7f06005b;
        public static final int pref_camera_videoquality_title=0x7f060059;
        public static final int pref_camera_whitebalance_default=0x7f06007d;
        public static final int pref_camera_whitebalance_dialogtitle=0x7f06007e;
        public static final int pref_camera_whitebalance_entry_auto=0x7f060080;
        public static final int pref_camera_whitebalance_entry_cloudy=0x7f060084;
        public static final int pref_camera_whitebalance_entry_daylight=0x7f060082;
        public static final int pref_camera_whitebalance_entry_fluorescent=0x7f060083;
        public static final int pref_camera_whitebalance_entry_halogen=0x7f060088;
        public static final int pref_camera_whitebalance_entry_incandescent=0x7f060081;
        public static final int pref_camera_whitebalance_entry_shade=0x7f060086;
        public static final int pref_camera_whitebalance_entry_twilight=0x7f060085;
        public static final int pref_camera_whitebalance_entry_warm_fluorescent=0x7f060087;
        public static final int pref_camera_whitebalance_title=0x7f06007f;
        public static final int pref_gallery_category=0x7f06003c;
        public static final int pref_gallery_confirm_delete_summary=0x7f0600ac;
        public static final int pref_gallery_confirm_delete_title=0x7f0600ab;
        public static final int pref_gallery_control_bar_summary=0x7f060053;
        public static final int pref_gallery_control_bar_title=0x7f060052;
        public static final int pref_gallery_size_dialogtitle=0x7f060040;
        public static final int pref_gallery_size_summary=0x7f06003f;
        public static final int pref_gallery_size_title=0x7f06003e;
        public static final int pref_gallery_slideshow_interval_dialogtitle=0x7f060048;
        public static final int pref_gallery_slideshow_interval_summary=0x7f060047;
        public static final int pref_gallery_slideshow_interval_title=0x7f060046;
        public static final int pref_gallery_slideshow_repeat_summary=0x7f06004f;
        public static final int pref_gallery_slideshow_repeat_title=0x7f06004e;
        public static final int pref_gallery_slideshow_shuffle_summary=0x7f060051;
        public static final int pref_gallery_slideshow_shuffle_title=0x7f060050;
        public static final int pref_gallery_slideshow_transition_dialogtitle=0x7f06004c;
        public static final int pref_gallery_slideshow_transition_summary=0x7f06004b;
        public static final int pref_gallery_slideshow_transition_title=0x7f06004a;
        public static final int pref_gallery_sort_dialogtitle=0x7f060044;
        public static final int pref_gallery_sort_summary=0x7f060043;
        public static final int pref_gallery_sort_title=0x7f060042;
        public static final int pref_slideshow_category=0x7f06003d;
        public static final int preferences_label=0x7f06000d;
        public static final int preparing_sd=0x7f060011;
        public static final int resume_playing_message=0x7f0600de;
        public static final int resume_playing_restart=0x7f0600e0;
        public static final int resume_playing_resume=0x7f0600df;
        public static final int resume_playing_title=0x7f0600dd;
        public static final int review_cancel=0x7f06002a;
        public static final int review_done=0x7f06002b;
        public static final int review_ok=0x7f06002c;
        public static final int review_play=0x7f060029;
        public static final int review_retake=0x7f06002d;
        public static final int review_set=0x7f060028;
        public static final int review_share=0x7f060027;
        public static final int review_toss=0x7f060026;
        public static final int rotate=0x7f060019;
        public static final int rotate_left=0x7f06001a;
        public static final int rotate_right=0x7f06001b;
        public static final int runningFaceDetection=0x7f060014;
        public static final int savingImage=0x7f060013;
        public static final int sendImage=0x7f0600d6;
        public static final int sendVideo=0x7f0600d8;
        public static final int send_media_files=0x7f0600d9;
        public static final int setImage=0x7f0600d7;
        public static final int settings=0x7f060015;
        public static final int show_on_map=0x7f060018;
        public static final int slide_show=0x7f06001c;
        public static final int spaceIsLow_content=0x7f0600dc;
        public static final int video_camera_label=0x7f060005;
        public static final int video_context_menu_header=0x7f0600d0;
        public static final int video_exceed_mms_limit=0x7f0600e4;
        public static final int video_file_name_format=0x7f0600e2;
        public static final int video_play=0x7f060038;
        public static final int video_reach_size_limit=0x7f0600e9;
        public static final int videos_gallery_title=0x7f0600d4;
        public static final int view=0x7f060016;
        public static final int view_label=0x7f06000c;
        public static final int wait=0x7f06000e;
        public static final int wallpaper=0x7f060012;
    }
    public static final class style {
        public static final int Animation=0x7f080002;
        public static final int CustomTheme=0x7f080008;
        public static final int NoEnterExitAnimation=0x7f080007;
        public static final int OnScreenHintTextAppearance=0x7f080000;
        public static final int OnScreenHintTextAppearance_Small=0x7f080001;
        public static final int OnscreenActionIcon=0x7f080003;
        public static final int ReviewControlGroup=0x7f080005;
        public static final int ReviewControlText=0x7f080004;
        public static final int Theme_DeleteImageDialog=0x7f080006;
    }
    public static final class styleable {
        /* Attributes that can be used with a com_tools_ads_view_AdsView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_tools_ads_view_AdsView_adId BandB.Lifestyle.Gallery.Multi.Touch:adId}</code></td><td></td></tr>
           </table>
           @see #com_tools_ads_view_AdsView_adId
         */
        public static final int[] com_tools_ads_view_AdsView = {
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link BandB.Lifestyle.Gallery.Multi.Touch.R.attr#adId}
          attribute's value can be found in the {@link #com_tools_ads_view_AdsView} array.
          @attr name BandB.Lifestyle.Gallery.Multi.Touch:adId
        */
        public static final int com_tools_ads_view_AdsView_adId = 0;
    }
    public static final class xml {
        public static final int gallery_preferences=0x7f050000;
    }
}
