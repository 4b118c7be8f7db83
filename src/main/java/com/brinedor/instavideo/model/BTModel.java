/*
 * Serializable model; its JSON constructor reads no fields from the given object.
 */
package com.brinedor.instavideo.model;

import java.io.Serializable;

import org.json.JSONObject;

public class BTModel implements Serializable{

    public BTModel(){
    }

    public BTModel(JSONObject dict){

    }

    private static final long serialVersionUID = -7972506646391816218L;

}
