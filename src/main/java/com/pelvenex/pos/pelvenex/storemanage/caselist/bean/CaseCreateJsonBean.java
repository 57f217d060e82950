/*
 * Collects what a new case is built from: the category, service and goods ids, creator and subject
 * details, report entries and one object per content section.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.bean;

import java.util.List;

public class CaseCreateJsonBean {


    public String category_id;
    /**
     * Ids here are strings, while CaseDetailBean and CaseIndexBean read the same lists back as
     * integers, so a value copied between them needs conversion.
     */
    public List<String> service_id_list;
    public List<String> goods_id_list;
    public CreateUser create_user;
    public UserInfo user_info;
    public List<String> report;
    public ProductIntroduce product_introduce;
    public ExpertAnalysis expert_analysis;
    public ExpertSuggest expert_suggest;
    /**
     * The field names and their types differ here: data_contrast is typed CompareRecord and
     * operate_record below is typed ProgressRecord.
     */
    public CompareRecord data_contrast;
    public OperateProcess operate_process;
    public ProgressRecord operate_record;
    public ExpertReview expert_review;
    
}
