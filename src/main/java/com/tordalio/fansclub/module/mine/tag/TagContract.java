/*
 * Groups the tag screen's presenter and view interfaces: the presenter loads pages of tags and
 * takes messages, and the view receives the loaded list and the result of adding a tag.
 */
package com.tordalio.fansclub.module.mine.tag;

import com.tordalio.fansclub.entity.TagBean;
import com.tordalio.fansclub.entity.TagsBean;
import com.draleno.corelib.base.BasePresenter;
import com.draleno.corelib.base.BaseView;

public class TagContract {


    interface TagPresenter extends BasePresenter {
        void loadTagList(int page, int limit, int filter);

        void onMessage(String contact);
    }

    interface TagView extends BaseView<TagPresenter> {

        void addTagResult(TagsBean tagsBean);

        void showtagList(TagBean tagBean);

    }
}
