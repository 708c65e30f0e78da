/*
 * Event that holds a parent name, a child name and an id as public strings, assigned in
 * constructor argument order.
 */
package com.ixnelia.beauty.components.payload;

/**
 * 项目选择完成事件
 */
public class ProjectSelectedEvent {

    public String parentName;

    public String childName;

    public String projectId;

    public ProjectSelectedEvent(String parentName, String childName, String projectId) {
        this.parentName = parentName;
        this.childName = childName;
        this.projectId = projectId;
    }
}
