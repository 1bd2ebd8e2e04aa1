/*
 * Matches maker xiaolajiao or brands xiaolajiao and honglajiao; stock Settings intents only.
 */
package app.rom

class XiaolajiaoRom : GenericRom(arrayOf("xiaolajiao")[0],arrayOf(arrayOf("xiaolajiao","honglajiao"))[0])
